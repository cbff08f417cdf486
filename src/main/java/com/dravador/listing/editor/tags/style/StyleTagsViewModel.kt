/*
 * Holds the state of a style-tag editor: an ordered set of added tags capped at three, the text
 * being typed, and the suggestion list shown below the field. Typing goes through onTextChange. A
 * trailing comma commits the text as a tag, other text starts a delayed search that replaces the
 * suggestions, and an emptied field falls back to the top list fetched once in init. Each change
 * to the set emits UI events that enable adding, report the limit, or show or hide the list.
 * onDone emits the added names as the result.
 */
package com.dravador.listing.editor.tags.style

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.models.tags.style.Tag
import com.dravador.repository.styles.StylesRepository
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.trackClick
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class StyleTagsViewModel(private val stylesRepository: StylesRepository,
                         handle: SavedStateHandle): BaseViewModel() {

    /**
     * Collapses runs of spaces into one, so "red   boho" becomes "red boho".
     */
    private val trimRegex = Regex(" +")
    /**
     * Used in onTagSelected to strip every character except letters, digits, hyphen, apostrophe,
     * ampersand and space from a chosen suggestion.
     */
    private val invalidCharRegex = Regex("[^a-zA-Z0-9\\-'& ]")
    /**
     * The one pending search. It is cancelled before a new one starts, so only the latest query
     * writes serverTags.
     */
    private var filterJob: Job? = null


    /**
     * Tags passed in as a list of strings under the "TAGS" key of the saved state handle.
     */
    private val initialTags = (handle.get<List<String>>("TAGS")?: emptyList())
        .map{Tag(it)}

    /**
     * Kotlin's toMutableSet also yields a LinkedHashSet, so insertion order survives every update,
     * and editPreviousTag relies on it to find the newest tag with lastOrNull.
     */
    private val _addedTags = MutableStateFlow<Set<Tag>>(LinkedHashSet(initialTags))
    val addedTags = _addedTags.asStateFlow()

    private val _currentEditingTag = MutableStateFlow("")
    val currentEditingTag = _currentEditingTag.asStateFlow()

    private val _serverTags = MutableStateFlow<List<Tag>>(emptyList())
    val serverTags = _serverTags.asStateFlow()


    /**
     * Filled once in init and reused as the fallback suggestions. If the fetch fails it stays
     * empty, and the fallback paths then hide the list.
     */
    private val top100List = ArrayList<Tag>()

    init{
        val added = addedTags.value
        // With three tags passed in, adding starts blocked; otherwise the field is enabled for
        // input.
        if(added.size == 3){
            _currentEditingTag.value = ""
            offerUiEvent(StyleTagEvent.TagLimitReached)
        }else{
            offerUiEvent(StyleTagEvent.EnableAdding)
        }

        viewModelScope.launch {
            try {
                val styleTags = stylesRepository.getTopStyleTags().tags
                _serverTags.value = styleTags
                top100List.addAll(styleTags)
                // The list is shown only when fewer than three tags were passed in and the server
                // returned at least one tag.
                offerUiEvent(StyleTagEvent.ToggleListVisibility(
                    when{
                        added.size == 3 -> false
                        styleTags.isEmpty() -> false
                        else -> true
                    }))
            } catch(e: Exception) {
                Timber.e (e, "Top 100 failed")
            }
        }
    }

    fun addTag(){
        //Ensuring the presence of just one space.
        val tagValue = currentEditingTag.value.replace(trimRegex, " ").trim()
        if(tagValue.isNotBlank()){
            addTag(tagValue)
        }
    }

    fun addTag(tagValue: String){
        require(tagValue.isNotBlank()){"Don't call this function if the tag is blank."}

        val tag = Tag(tagValue)

        val oldSet = _addedTags.value
        // A tag already in the set is ignored, and the text field keeps its content.
        if(!oldSet.contains(tag)){

            val newSet = oldSet.toMutableSet()
            newSet.add(tag)
            _addedTags.value = newSet

            if(newSet.size == 3){
                offerUiEvent(StyleTagEvent.TagLimitReached)
                offerUiEvent(StyleTagEvent.ToggleListVisibility(false))
            }else{
                _serverTags.value = top100List
                offerUiEvent(StyleTagEvent.ToggleListVisibility(top100List.isNotEmpty()))
            }
            _currentEditingTag.value  = ""
        }
    }

    fun removeTag(tag: Tag){

        val newSet = _addedTags.value.toMutableSet()
        newSet.remove(tag)
        _addedTags.value = newSet

        // Below three tags, adding is re-enabled and the suggestions follow the field: the top
        // list when it is blank, otherwise a fresh search for the current text.
        if(newSet.size < 3){
            offerUiEvent(StyleTagEvent.EnableAdding)
            if(_currentEditingTag.value.isBlank()){
                _serverTags.value = top100List
                offerUiEvent(StyleTagEvent.ToggleListVisibility(top100List.isNotEmpty()))
            }else{
                filterJob?.cancel()
                filterJob = filterStyleTags(_currentEditingTag.value)
            }
        }
    }

    /**
     * When the text field is empty, moves the last added tag back
     * into the text field so it can be edited.
     */
    fun editPreviousTag(){

        // Acts only on an empty field, so backspacing inside text never pulls a tag back.
        if (_currentEditingTag.value.isEmpty()) {

            val addedTagsList = _addedTags.value

            addedTagsList.lastOrNull()?.also { tag ->

                val newSet = addedTagsList.toMutableSet()
                newSet.remove(tag)
                _addedTags.value = newSet
                _currentEditingTag.value = tag.name

                filterJob?.cancel()
                // Searches for the restored text so the suggestions match what is now in the
                // field.
                filterJob = filterStyleTags(tag.name)
            }
        }
    }

    fun onTextChange(text : String){

        // Captured before the overwrite below, so the code can tell when the field went from one
        // character to empty.
        val previousTag = _currentEditingTag.value

        filterJob?.cancel()
        _currentEditingTag.value = text

        if(text.endsWith(',')){
            // Drops the trailing comma, so "boho," gives "boho".
            val tagValue = text.substring(0..(text.lastIndex-1))
            if(tagValue.isNotBlank()){
                val validTrimmedTag = tagValue.replace(trimRegex, " ").trim()
                // The cleaned text is set first because addTag clears the field only for a new
                // tag; a duplicate stays visible in the field.
                _currentEditingTag.value = validTrimmedTag
                addTag(validTrimmedTag)
            }
            else{
                _currentEditingTag.value = ""
                _serverTags.value = top100List
                offerUiEvent(StyleTagEvent.ToggleListVisibility(top100List.isNotEmpty()))
            }
        }
        else if(text.isNotBlank()){
            _currentEditingTag.value = text
            filterJob = filterStyleTags(text)
        }else{
            _currentEditingTag.value = ""
            _serverTags.value = top100List
            offerUiEvent(StyleTagEvent.ToggleListVisibility(top100List.isNotEmpty()))
            //The field was emptied from a single character, so go back
            //to editing the previous tag.
            if(previousTag.length == 1){
                editPreviousTag()
            }
        }
    }

    fun onTagSelected(position: Int){

        val clickedTag = _addedTags.value.toMutableSet()
        // The position indexes the current serverTags, which may be a search list headed by the
        // quoted query. Choosing "\"boho\"" therefore adds boho, because the quotes are stripped.
        val chosenTag = _serverTags.value[position]
        val processedText = chosenTag.name.replace(
            invalidCharRegex, "")
        clickedTag.add(Tag(processedText))
        _addedTags.value = clickedTag

        if(clickedTag.size == 3){
            offerUiEvent(StyleTagEvent.TagLimitReached)
            offerUiEvent(StyleTagEvent.ToggleListVisibility(false))
        }else{
            _serverTags.value = top100List
            offerUiEvent(StyleTagEvent.ToggleListVisibility(top100List.isNotEmpty()))
        }

        _currentEditingTag.value = ""
    }

    fun handleAreaClick(){
        if(_addedTags.value.size < 3){
            offerUiEvent(StyleTagEvent.EnableAdding)
        }
    }

    fun onDone(){
        val tagStrings = _addedTags.value.map{it.name}
        // The click is tracked before the results are returned.
        offerUiEvent(trackClick("button", "done", eventPropertiesOf(
            "flow_type" to "listing")))
        offerUiEvent(StyleTagEvent.ReturnResults(ArrayList(tagStrings)))
    }

    /**
     * Waits 100 ms, so the cancel from the next keystroke drops this search before it reaches the
     * server. Results are the quoted query first, then the server matches; on failure only the
     * quoted query is shown. The list is always made visible.
     */
    private fun filterStyleTags(queryString: String): Job {

        return viewModelScope.launch {
            delay(100L)

            val addedTagsList = ArrayList<Tag>(11)

            val pseudoTag = Tag("\"${queryString}\"")
            addedTagsList.add(pseudoTag)

            try {
                val styleTags = stylesRepository.getStyleTagsFor(queryString).tags
                addedTagsList.addAll(styleTags)
            } catch(e: CancellationException) {
                throw e
            } catch(e: Exception) {
                Timber.e (e, "Filter tags failed")
            }

            _serverTags.value = addedTagsList
            offerUiEvent(StyleTagEvent.ToggleListVisibility(true))
        }
    }

    /**
     * Passes the fragment's arguments as saved-state defaults, which is how the "TAGS" argument
     * reaches the handle.
     */
    class Factory(
        private val fragment: PMFragment
    ): AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return StyleTagsViewModel(
                fragment.fragmentComponent.stylesRepository(),
                handle
            ) as T
        }
    }

}
