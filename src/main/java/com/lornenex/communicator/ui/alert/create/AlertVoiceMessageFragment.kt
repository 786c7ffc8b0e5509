/*
 * Edits the voice channel of the alert held by CreateAlertViewModel, where the user picks an
 * uploaded audio file, records a new one, or customizes the text-to-speech message. A working
 * VoiceChannel is made by running the view model's voice channel through Gson, and every handler
 * changes only that copy. Nothing reaches the view model until onSave writes audioFile, message
 * and channelMessage back and pops the back stack. Uploaded files are fetched with Rx, wrapped in
 * FileItem rows behind a placeholder row, and matched back to the channel's message file name.
 * applyState runs after each change to set the switch, buttons and visibility from isCustomized
 * and from whether a file is selected.
 */
package com.lornenex.communicator.ui.alert.create

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.FragmentAlertVoiceMessageBinding
import com.lornenex.communicator.domain.alert.plainTextMessage
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.MediaPlayerActivity
import com.lornenex.communicator.ui.core.RecordAudioActivity
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.tryParseExtra
import com.lornenex.core.view.hideSoftKeyboard
import com.lornenex.tamarack.model.FileModel
import com.lornenex.tamarack.model.VoiceChannel
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@Instrumented
class AlertVoiceMessageFragment : BaseFragment() {

  /**
   * Nullable because handlers and async callbacks can run when no view exists; each user returns
   * early on null.
   */
  private var binding: FragmentAlertVoiceMessageBinding? = null
  private lateinit var viewModel: CreateAlertViewModel

  private val toolbar by lazy { activity?.findViewById<Toolbar>(R.id.main_toolbar) }
  /**
   * Parsing the serialized channel gives a new object, so edits stay local until onSave. Falls
   * back to an empty VoiceChannel when the alert has no voice channel.
   */
  private val channel by lazy {
    viewModel.alertWorking.channels?.voice?.toGson()?.let { GsonHelper.parseJson(it, VoiceChannel::class.java) }
      ?: VoiceChannel()
  }

  private val customMessage: String?
    get() = channel.channelMessage
  /**
   * Lazy, so the first read fixes the value for the fragment's life; a null alert message becomes
   * an empty string.
   */
  private val alertMessage: String by lazy { viewModel.alertWorking.message?.plainTextMessage() ?: "" }

  /**
   * Starts true only when the channel already carries custom text, and applyState forces it false
   * whenever a file is selected.
   */
  private var isCustomized: Boolean = false
  /**
   * Placeholder rows have a null model, so selecting one counts as having no file.
   */
  private val hasAudioFile: Boolean
    get() {
      val fileItem = selectedFileItem
      return !fileItem?.model?.fileName.isNullOrEmpty()
    }

  /**
   * Registered as a property initializer so registration happens before the fragment starts. On
   * RESULT_OK with an uploaded_file extra, the new file name goes into channel.message, and a
   * forced refetch lets findSelectedFileItem reselect it in the fresh list.
   */
  val resultRecord = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode != Activity.RESULT_OK) {
      return@registerForActivityResult
    }
    val args = result.data?.tryParseExtra("uploaded_file", FileModel::class.java) ?: return@registerForActivityResult
    logger.d("recorded audio file: ${args.fileName}")
    channel.message = args.fileName
    fetchAudioFiles(true)
  }

  /**
   * Only one fetch stays live, because fetchAudioFiles disposes the previous one first.
   */
  private var lastFetch: Disposable? = null
  private var selectedFileItem: FileItem? = null
  private var fileItems: List<FileItem>? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    viewModel = getViewModel(CreateAlertViewModel::class.java)
    // Reading customMessage evaluates the lazy channel, which reads viewModel, so viewModel must
    // be assigned on the line above.
    isCustomized = !customMessage.isNullOrEmpty()
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = FragmentAlertVoiceMessageBinding.inflate(inflater)
    this.binding = binding
    binding.editTextLayout.setEndIconOnClickListener { onClearEdit() }
    // The editor shows the custom text only when customizing and that text is not blank; otherwise
    // it shows the alert message.
    binding.editView.setText(getMessageForEditor())
    applyState()
    toolbar?.menu?.clear()
    toolbar?.title = getString(R.string.channel_voice_message)
    // Tied to viewLifecycleOwner, so the save/reset menu is removed when this view is destroyed.
    activity?.addMenuProvider(object : MenuProvider {
      override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.save_reset_menu, menu)
      }

      override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        R.id.save -> onSave()
        R.id.reset -> onReset()
        else -> false
      }
    }, viewLifecycleOwner)

    binding.customizeSwitch.setOnCheckedChangeListener { _, isCheck -> onCustomize(isCheck) }
    binding.editTextLayout.setEndIconOnClickListener { onClearEdit() }
    binding.editView.setText(getMessageForEditor())
    binding.previewButton.setOnClickListener { onPlayPreview() }
    binding.recordButton.setOnClickListener { onRecord() }
    binding.clearFilesButton.setOnClickListener { onClearFiles() }
    // DropDownAdapter.getView stores each row's FileItem in its tag. A row without one yields
    // null, which clears the selection.
    binding.audioFilesDropdown.setOnItemClickListener { _, v, _, _ ->
      applyFileSelection(v.tag as? FileItem)
    }
    applyState()

    // Keep the parent from intercepting touches while the editor is being scrolled
    binding.editView.setOnTouchListener { v, event ->
      if (v.id == R.id.edit_view) {
        // ACTION_MASK strips the pointer index, so interception stays blocked for every action
        // except UP. Returning false still lets the EditText handle the event.
        v.parent.requestDisallowInterceptTouchEvent(event.action and MotionEvent.ACTION_MASK != MotionEvent.ACTION_UP)
      }
      return@setOnTouchListener false
    }

    // Each edit writes channelMessage at once, while the 300 ms debounce lets a burst of typing
    // run onTextChanged once. For example, three quick keystrokes give one call with the final
    // text.
    disposables.add(
      Observable.create<String> { emit ->
        binding.editView.doAfterTextChanged {
          val s = it?.toString().orEmpty()
          logger.d("doAfterTextChanged: hash=${s.hashCode()}")
          channel.channelMessage = s
          emit.onNext(s)
        }
      }
        .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
        .subscribeOn(scheduler.ui())
        .observeOn(scheduler.ui())
        .subscribe { onTextChanged(it) }
    )

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Fetching here ensures updateFiles finds a binding.
    fetchAudioFiles()
  }

  fun fetchAudioFiles(force: Boolean = false) {
    lastFetch?.dispose()
    // force is true after a recording so the new upload is included. Errors are only logged and
    // leave the current list in place.
    lastFetch = viewModel.fetchUploadedAudioFilesRx(force)
      .compose(scheduler.singleIo())
      .doOnSubscribe { binding?.loadingView?.show() }
      .doFinally { binding?.loadingView?.hide() }
      .subscribe({ updateFiles(it) }, { logger.w("fetchAudioFiles failed", it) })
      .also { disposables.add(it) }
  }

  private fun getMessageForEditor(): String? = if (!isCustomized || customMessage.isNullOrBlank()) {
    alertMessage
  } else {
    customMessage
  }

  /**
   * With programmatic true the text is pushed into the editor, and that setText fires the text
   * watcher again.
   */
  fun onTextChanged(newText: String?, programmatic: Boolean = false) {
    logger.d("onTextChange: length=${newText?.length ?: 0}; hash=${newText.hashCode()}; programmatic=$programmatic")
    channel.channelMessage = newText
    if (programmatic) {
      binding?.editView?.setText(newText)
    }
    applyState()
  }

  fun updateFiles(files: List<FileModel>) {
    val binding = binding ?: return
    val context = context ?: return
    if (isDetached) {
      return
    }
    // Index 0 is a placeholder with a null model. Two files give three rows headed by "no file
    // selected"; zero files give one row saying none are available.
    val items = (
      files.map { FileItem(it) }
        .toMutableList()
        .apply {
          add(
            0,
            if (isEmpty()) {
              FileItem(null, getString(R.string.files_no_files_available))
            } else {
              FileItem(null, getString(R.string.files_no_file_selected))
            }
          )
        }
      )
    fileItems = items
    binding.audioFilesDropdown.setAdapter(DropDownAdapter(context, items))
    // The default argument re-matches channel.message against the new list, keeping a saved or
    // just-recorded file selected.
    applyFileSelection()
  }

  fun applyFileSelection(item: FileItem? = findSelectedFileItem()) {
    binding ?: return
    if (isDetached) {
      return
    }
    selectedFileItem = item
    val model = selectedFileItem?.model
    logger.d("selected: ${model?.fileName}")
    channel.message = model?.fileName
    channel.audioFile = model
    // An audio file replaces custom text, so the text is dropped.
    if (hasAudioFile) {
      channel.channelMessage = null
    }
    // The boolean is AutoCompleteTextView's filter flag; the second call shows the name without
    // filtering the list.
    binding?.audioFilesDropdown?.setText(null, true)
    binding?.audioFilesDropdown?.setText(model?.fileName, false)
    // uncheck customize
    applyState()
  }

  /**
   * Returns null when the channel names no file, when no row matches, or before the first fetch
   * has filled fileItems.
   */
  fun findSelectedFileItem(): FileItem? {
    val messageFileName = channel.message ?: return null
    return fileItems?.firstOrNull { it.model?.fileName == messageFileName }
  }

  fun onCustomize(isChecked: Boolean) {
    logger.d("onCustomize: $isChecked")
    isCustomized = isChecked
    binding?.editView?.setText(getMessageForEditor())
    applyState()
  }

  fun onClearFiles() {
    channel.message = null
    channel.audioFile = null
    binding?.audioFilesDropdown?.hideSoftKeyboard()
    binding?.audioFilesDropdown?.setText(null, true)
    // Passes an explicit null so the default lookup cannot reselect a file.
    applyFileSelection(null)
  }

  fun onPlayPreview() {
    val activity = activity ?: return
    val path = selectedFileItem?.model?.publicUrl
    // Without a public URL for the selected file, nothing is launched.
    path?.let { MediaPlayerActivity.Args(url = it, pos = 0, audio = true).launch(activity) }
  }

  fun onRecord() {
    val activity = activity ?: return
    resultRecord.launch(Intent(activity, RecordAudioActivity::class.java))
  }

  fun onClearEdit() {
    channel.channelMessage = null
    binding?.editView?.setText(null)
    applyState()
  }

  /**
   * Clears the file and custom text, then restores the alert message in the editor; the view model
   * stays untouched until save.
   */
  fun onReset(): Boolean {
    onClearFiles()
    onClearEdit()
    binding?.editView?.setText(alertMessage)
    applyState()
    return true
  }

  /**
   * A selected file wins and is saved as audio with no custom text. Otherwise text is kept only if
   * non-blank and different from alertMessage, so an editor holding exactly the alert message
   * saves channelMessage as null. Fields are copied only when the alert has a voice channel, and
   * an empty result under TAG tells the listener that a save happened.
   */
  fun onSave(): Boolean {
    val text = binding?.editView?.text?.toString()
    val file = selectedFileItem?.model
    channel.message = file?.fileName
    channel.audioFile = file
    channel.channelMessage = null
    if (!file?.fileName.isNullOrEmpty()) {
      logger.d("saving audio changes to channel")
    } else if (!text.isNullOrBlank() && text != alertMessage) {
      logger.d("saving tts changes to channel")
      channel.channelMessage = text
    } else {
      logger.d("no changes to save")
    }
    viewModel.alertWorking.channels?.voice?.audioFile = channel.audioFile
    viewModel.alertWorking.channels?.voice?.message = channel.message
    viewModel.alertWorking.channels?.voice?.channelMessage = channel.channelMessage
    viewModel.markDraftShouldSave()
    viewModel.notifyFieldChanged("message")
    setFragmentResult(TAG, bundleOf())
    findNavController().popBackStack()

    return true
  }

  fun applyState() {
    val context = context ?: return
    val binding = binding ?: return
    if (isDetached) {
      return
    }
    // A selected file and custom text are mutually exclusive, so the switch is forced off here.
    if (hasAudioFile) {
      isCustomized = false
    }

    binding.customizeSwitch.isChecked = isCustomized
    if (isCustomized) {
      ViewUtil.showSoftKeyboard(binding.editView, 300)
    } else {
      ViewUtil.hideSoftKeyboard(binding.editView)
    }
    binding.customizeExplanation.setText(
      if (isCustomized) {
        R.string.message_customize_on_explanation
      } else {
        R.string.message_customize_off_explanation
      }
    )

    // other settings
    ViewUtil.setVisibility(binding.customizeContainer, isCustomized)
    binding.previewButton.isEnabled = hasAudioFile
    binding.clearFilesButton.isEnabled = hasAudioFile

    // While a file is selected the switch is locked and shown in the dark font color.
    binding.customizeSwitch.isEnabled = !hasAudioFile
    binding.customizeSwitch.setTextColor(if (hasAudioFile) context.getColor(com.lornenex.core.R.color.fontDark) else context.getColor(R.color.color_action))
    ViewUtil.setVisibility(binding.customizeExplanation, !hasAudioFile, true)
  }

  class DropDownAdapter(context: Context, val items: List<FileItem>) : ArrayAdapter<FileItem>(
    context,
    com.civicplus.civicready.R.layout.support_simple_spinner_dropdown_item,
    items
  ) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      val view = super.getView(position, convertView, parent)
      view.tag = getItem(position)
      return view
    }
  }

  /**
   * ArrayAdapter uses toString for the row text: the file name, else the alternate label, else an
   * empty string.
   */
  class FileItem(val model: FileModel?, val alternate: String? = null) {
    override fun toString(): String = model?.fileName ?: alternate ?: ""
  }

  companion object {
    /**
     * Also serves as the fragment-result key sent by onSave.
     */
    const val TAG = "voice-message"
  }
}
