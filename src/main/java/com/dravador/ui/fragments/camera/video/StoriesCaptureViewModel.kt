package com.dravador.ui.fragments.camera.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dravador.utils.meta_data.Theme

// Keeps track of the themes tagged on a video.
class StoriesCaptureViewModel : ViewModel() {

    private val _mutableTaggedThemesLiveData = MutableLiveData<List<Theme>>(arrayListOf())
    val taggedThemesLiveData: LiveData<List<Theme>> = _mutableTaggedThemesLiveData

    // A null theme removes the entry at position; otherwise it replaces it, or is appended when position is out of range.
    fun addTheme(position: Int, theme: Theme?) {
        // Copies the current list so observers receive a new instance rather than an edited one.
        // The initial value is an empty list, so this only fails if null is set later.
        val list = requireNotNull(_mutableTaggedThemesLiveData.value).toMutableList()
        if (theme == null)
            // No bounds check here, so an out-of-range position throws.
            list.removeAt(position)
        else {
            if (position < 0 || list.size <= position)
                list.add(theme)
            else
                list[position] = theme
        }
        _mutableTaggedThemesLiveData.value = list
    }

}
