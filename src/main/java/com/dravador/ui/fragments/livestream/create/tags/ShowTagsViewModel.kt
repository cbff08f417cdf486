/*
 * The show tag editor's state: the tags added so far (from "TAGS"; at most MAX_TAGS), the text
 * being typed, and the host's recent show tags offered below the field (stored on the device by
 * PoshTagsUpdater; each can be removed from the recents). Typing a comma or pressing done adds
 * the typed text; delete on an empty field takes the last tag back for editing. onDone returns
 * the tags and keeps them among the recent ones.
 */
package com.dravador.ui.fragments.livestream.create.tags

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.db.posh.shows.PoshTagsUpdater
import com.dravador.models.tags.style.Tag
import com.dravador.repository.v2.livestream.tags.ShowTagsRepository
import com.dravador.ui.fragments.PMFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ShowTagsViewModel(
    private val showTagsRepository: ShowTagsRepository,
    private val showTagsUpdater: PoshTagsUpdater,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val trimRegex = Regex(" +")

    private val _addedTags = MutableStateFlow<List<String>>(handle.get<List<String>>("TAGS").orEmpty().distinct())
    val addedTags: StateFlow<List<String>> = _addedTags.asStateFlow()

    private val _currentEditingTag = MutableStateFlow("")
    val currentEditingTag: StateFlow<String> = _currentEditingTag.asStateFlow()

    private val _recentTags = MutableStateFlow<List<Tag>>(emptyList())
    val recentTags: StateFlow<List<Tag>> = _recentTags.asStateFlow()

    init {
        offerUiEvent(if (_addedTags.value.size >= MAX_TAGS) ShowTagEvent.TagLimitReached else ShowTagEvent.EnableAdding)
        loadRecentTags()
    }

    private fun loadRecentTags() {
        viewModelScope.launch {
            val recent = runCatching { showTagsRepository.getAllTags() }.getOrDefault(emptyList())
                .map { Tag(it.tag, recent = true) }
                .filter { it.name !in _addedTags.value }
            _recentTags.value = recent
            offerUiEvent(ShowTagEvent.ToggleListVisibility(recent.isNotEmpty() && _addedTags.value.size < MAX_TAGS))
        }
    }

    fun onTextChange(text: String) {
        if (text.endsWith(',')) {
            _currentEditingTag.value = text.dropLast(1)
            addTag()
        } else {
            _currentEditingTag.value = text
        }
    }

    fun addTag() {
        val tag = _currentEditingTag.value.replace(trimRegex, " ").trim()
        _currentEditingTag.value = ""
        if (tag.isNotEmpty()) addTag(tag)
    }

    private fun addTag(tag: String) {
        val tags = _addedTags.value
        if (tag in tags || tags.size >= MAX_TAGS) return
        _addedTags.value = tags + tag
        _recentTags.value = _recentTags.value.filter { it.name != tag }
        if (_addedTags.value.size >= MAX_TAGS) {
            offerUiEvent(ShowTagEvent.TagLimitReached)
            offerUiEvent(ShowTagEvent.ToggleListVisibility(false))
        }
    }

    fun removeTag(tag: String) {
        _addedTags.value = _addedTags.value - tag
        offerUiEvent(ShowTagEvent.EnableAdding)
        loadRecentTags()
    }

    /** Takes the last added tag back into the field, when the field is empty. */
    fun editPreviousTag() {
        if (_currentEditingTag.value.isNotEmpty()) return
        val last = _addedTags.value.lastOrNull() ?: return
        _addedTags.value = _addedTags.value.dropLast(1)
        _currentEditingTag.value = last
        offerUiEvent(ShowTagEvent.EnableAdding)
    }

    /** A tap on a recent tag adds it; its close icon removes it from the recent tags. */
    fun onRecentTagSelected(position: Int, isDeletion: Boolean) {
        val tag = _recentTags.value.getOrNull(position) ?: return
        if (isDeletion) {
            showTagsUpdater.deleteTag(tag.name)
            _recentTags.value = _recentTags.value - tag
        } else {
            addTag(tag.name)
        }
    }

    fun onDone() {
        addTag()
        val tags = _addedTags.value
        tags.forEach { showTagsUpdater.addTag(it) }
        offerUiEvent(ShowTagEvent.ReturnResults(ArrayList(tags)))
    }

    class Factory(private val fragment: PMFragment) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            with(fragment.fragmentComponent) {
                ShowTagsViewModel(showTagsRepository, showTagsUpdater, handle) as T
            }
    }

    companion object {
        const val MAX_TAGS = 3
    }
}
