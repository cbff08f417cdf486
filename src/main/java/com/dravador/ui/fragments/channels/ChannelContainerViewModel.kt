package com.dravador.ui.fragments.channels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.Channel
import com.dravador.data_model.models.Channel.FollowButtonStatus
import com.dravador.repository.styles.StylesRepository

import kotlinx.coroutines.launch

class ChannelContainerViewModel(
    private val stylesRepository: StylesRepository,
    private val session: PMApplicationSession
) : BaseViewModel() {

    class Factory(private val fragmentComponent: FragmentComponent) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass.isAssignableFrom(ChannelContainerViewModel::class.java))
            return ChannelContainerViewModel(
                fragmentComponent.stylesRepository(),
                fragmentComponent.session
            ) as T
        }
    }

    private val _followButtonStatus = MutableLiveData<FollowButtonStatus>()
    val followButtonStatus: LiveData<FollowButtonStatus> = _followButtonStatus

    fun toggleFollow(channel: Channel, following: Boolean){
        viewModelScope.launch {
            _followButtonStatus.value = FollowButtonStatus(following, true)
            try {
                when(following){
                    true -> stylesRepository.unFollowTag(channel.display, session.requireUserId())
                    false -> stylesRepository.followTag(channel.display, session.requireUserId())
                }
                _followButtonStatus.value = FollowButtonStatus(!following, false)
            } catch (e: Exception){
                val ex = e.toDravadorException()
                offerUiEvent(UiEvent.Error(ex.toUiErrorData()))
                _followButtonStatus.value = FollowButtonStatus(following, false)
            }

        }
    }

}
