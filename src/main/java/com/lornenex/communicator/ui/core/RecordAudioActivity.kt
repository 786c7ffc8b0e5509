/*
 * Records microphone audio into a WAV file in the app cache, then uploads it and returns the
 * uploaded FileModel as JSON to the caller. The record button toggles between startRecording and
 * stopRecording, and the nested ViewModel owns the Recorder. While recording, the transport hands
 * audio chunks to onAudioChunkPulled, which pulses the equalizer and updates the elapsed-time
 * label. A main-looper handler stops recording automatically after 90 seconds and runs the UI
 * updates. The save menu item starts the upload; success arrives through uploadedLive and finishes
 * the activity with RESULT_OK, while back presses are ignored during the upload.
 */
package com.lornenex.communicator.ui.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.data.FilesDataSource
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.communicator.util.omrecorder.AudioChunk
import com.lornenex.communicator.util.omrecorder.PullTransport
import com.lornenex.communicator.util.omrecorder.PullableSource
import com.lornenex.communicator.util.omrecorder.Recorder
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.FileHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.FileDetails
import com.lornenex.tamarack.model.FileModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.net.URI
import java.util.Date

/**
 * Provides the ability to record audio and create a file upload.
 */
class RecordAudioActivity : BaseAuthenticatedActivity(), PullTransport.OnAudioChunkPulledListener {
  /**
   * The result intent carries the uploaded FileModel as a JSON string under this key.
   */
  companion object {
    /** The extra key name for the uploaded file. */
    const val EXTRA_UPLOADED_FILE = "uploaded_file"
  }

  private lateinit var fileNameContainer: ViewGroup
  private lateinit var fileNameInput: TextInputEditText
  private lateinit var previewButton: MaterialButton
  private lateinit var equalizer: ImageView
  private lateinit var recordButton: MaterialButton
  private lateinit var loadingVew: ProgressBar

  private lateinit var viewModel: ViewModel
  /**
   * Holds the elapsedRealtime value taken when recording started, or null when idle;
   * onAudioChunkPulled uses it to compute elapsed seconds.
   */
  private var startTime: Long? = null
  /**
   * Runs on the main looper and holds both the auto-stop timer and the posted UI updates;
   * stopRecording clears all of them at once.
   */
  private lateinit var handler: Handler
  /**
   * Stays null until the options menu is created, so updateMenu does nothing before then.
   */
  private var saveMenuItem: MenuItem? = null

  /**
   * The record button is enabled only when every requested permission is granted; if any is
   * refused, the activity shows a toast and finishes.
   */
  private val requestPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
    val denied = !it.values.all { value -> value }

    if (denied) {
      logger.d("permission request was denied: $denied")
      toast(R.string.record_permission_denied_message)
      finish()
    } else {
      recordButton.isEnabled = true
    }
  }

  /**
   * Requests only the permissions that are not yet granted. WRITE_EXTERNAL_STORAGE is needed only
   * below API 29 (Q). If nothing is missing, the button is enabled without showing a dialog.
   */
  private fun checkPermissions() {
    val perms = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
      perms.add(android.Manifest.permission.RECORD_AUDIO)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
      perms.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    if (perms.isEmpty()) {
      recordButton.isEnabled = true
    } else {
      requestPermissions.launch(perms.toTypedArray())
    }
  }

  private fun onPreview() {
    val file = viewModel.getFile()
    if (!file.exists()) return

    val filePath = Uri.fromFile(file).toString()
    MediaPlayerActivity
        .Args(url = filePath, pos = 0, audio = true)
        .launch(this)
  }

  private fun onRecord() {
    if (viewModel.isRecording)
      stopRecording()
    else
      startRecording()
  }

  /**
   * Returns true to mark the menu item as handled; the upload result comes back later through
   * uploadedLive.
   */
  private fun onSave(): Boolean {
    viewModel.uploadFile(fileNameInput.text?.toString())
    return true
  }

  /**
   * If the model is null, the extra is put with a null string.
   */
  private fun onUploadComplete(it: FileModel?) {
    setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_UPLOADED_FILE, it?.toGson()))
    finish()
  }

  private fun setupBackPressedHandler() {
    // The callback is always enabled, so it consumes every back press and finishes only when no
    // upload is in progress.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (viewModel.isBusyLive.value != true)
          finish()
      }
    })
  }

  private fun startRecording() {
    // Returns silently without the microphone permission. If the ViewModel fails to start, the
    // failure is logged and no timers are scheduled.
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) return

    try {
      viewModel.startRecording(this)
    } catch (ex: Exception) {
      logger.w("failed to start recording audio", ex)
      return
    }

    // Limits a recording to 90000 ms (90 seconds). The menu refresh 300 ms later disables Save
    // once the recorder reports that it is recording.
    handler.postDelayed({ stopRecording() }, 90000)
    handler.postDelayed({ updateMenu() }, 300)
    startTime = SystemClock.elapsedRealtime()

    handler.post {
      recordButton.icon = getDrawable(com.lornenex.android.materialicons.R.drawable.mat_stop)
      equalizer.imageTintList = ContextCompat.getColorStateList(this, R.color.as_red)
      ViewUtil.setVisibility(fileNameContainer, false, true)
      updateButtonText(0f)
    }
  }

  private fun stopRecording() {
    // Cancels the pending auto-stop and menu refresh, so a manual stop does not leave the
    // 90-second timer running.
    handler.removeCallbacksAndMessages(null)
    viewModel.stopRecording()

    // When the activity is finishing, the UI reset is skipped.
    if (isFinishing) return

    startTime = null
    handler.post {
      recordButton.icon = getDrawable(com.lornenex.android.materialicons.R.drawable.mat_mic)
      equalizer.imageTintList = ContextCompat.getColorStateList(this, R.color.regular_grey)
      fileNameInput.setText(viewModel.generateFileName())
      viewModel.getFileDetails()
      ViewUtil.setVisibility(fileNameContainer, true, true)
      // Passing null resets the equalizer scale to 1, because isRecording is now false.
      onAudioChunkPulled(null)
      updateButtonText(0f)
      updateMenu()
    }
  }

  /**
   * For example, 75.4 seconds while recording gives "Stop (1:15)"; when idle the label shows
   * Record.
   */
  private fun updateButtonText(elapsedSeconds: Float) {
    if (viewModel.isRecording)
      recordButton.text = String.format("%s (%s)", getString(R.string.stop), viewModel.formatSeconds(elapsedSeconds))
    else
      recordButton.setText(R.string.record)
  }

  private fun updateMenu() {
    saveMenuItem?.also {
      val recording = viewModel.isRecording
      // Save is enabled only while idle and only when a recording file exists.
      it.isEnabled = !recording && viewModel.getFile().exists()
    }
  }

  override fun onAudioChunkPulled(audioChunk: AudioChunk?) {
    // Chunks can still arrive after the activity starts to close, so views are left untouched
    // then.
    if (isFinishing || isDestroyed) return

    val recording = viewModel.isRecording
    val elapsedSeconds = startTime?.let { (SystemClock.elapsedRealtime() - it) / 1000f } ?: 0f
    // The amplitude is shifted down by 50 and floored at 0, and the result is scaled by 1/25 and
    // capped at 2. For example, amplitude 70 gives 20/25 + 1 = 1.8; amplitude 100 gives 3, capped
    // to 2; anything at or below 50 gives 1.
    val volume = maxOf(audioChunk?.maxAmplitude()?.toFloat()?.minus(50) ?: 0f, 0f)
    val scale = if (recording) minOf(volume / 25 + 1, 2f) else 1f
    equalizer.animate().scaleX(scale).scaleY(scale).setDuration(50).start()
    updateButtonText(elapsedSeconds)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Views are bound before checkPermissions because that call may enable recordButton directly.
    setContentView(R.layout.activity_record_audio)

    ToolbarBuilder().build(this)
    ConnectionFragment.Builder().build(this)
    setupBackPressedHandler()

    viewModel = getViewModel()
    handler = Handler(Looper.getMainLooper())

    fileNameContainer = findViewById(R.id.audio_file_layout)
    fileNameInput = findViewById(R.id.file_text_input)

    previewButton = findViewById<MaterialButton>(R.id.preview_button).also {
      it.setOnClickListener { onPreview() }
    }

    equalizer = findViewById(R.id.equalizer)

    recordButton = findViewById<MaterialButton>(R.id.record_button).also {
      it.setOnClickListener { onRecord() }
    }

    loadingVew = findViewById(R.id.loading_view)

    addMenuProvider(object : MenuProvider {
      override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.save_menu, menu)
        saveMenuItem = menu.findItem(R.id.save)
        updateMenu()
      }

      override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
          R.id.save -> onSave()
          else -> false
        }
      }
    }, this)

    checkPermissions()
    // A fresh start deletes any leftover recording. After recreation the file is kept, so an
    // existing recording survives a configuration change.
    if (savedInstanceState == null) viewModel.getFile(true)

    viewModel.retryLive.observe(this) { retry(it) }
    viewModel.isBusyLive.observe(this) { loadingVew.setVisible(it == true) }
    viewModel.uploadedLive.observe(this) { onUploadComplete(it) }
  }

  override fun onDestroy() {
    super.onDestroy()
    handler.removeCallbacksAndMessages(null)
    // Stops the recorder so the microphone is not left open; the ViewModel also stops it in
    // onCleared.
    viewModel.stopRecording()
  }

  /**
   * Provides the ability to manage audio file recordings and upload them to the server.
   */
  class ViewModel(
      application: Application,
      scheduler: RxScheduler,
      analytics: AnalyticsManager,
      private val dataSource: FilesDataSource
  ) : AppViewModel(application, scheduler, analytics) {
    /**
     * Every recording goes to the same file, cacheDir/recording/recording.wav, so a new recording
     * replaces the previous one.
     */
    companion object {
      private val logger: AppLogger = AppLogger.get(this)

      const val FOLDER_NAME = "recording"
      const val FILE_NAME = "recording.wav"
      const val WAV_TYPE = "audio/wav"
    }

    /**
     * Replaced on each start; isRecording is false while this is null.
     */
    var recorder: Recorder? = null
    val isRecording get() = recorder?.isRecording == true
    val uploadedLive = MutableLiveData<FileModel>()

    /**
     * Formats the elapsed seconds to a human-readable time string.
     * @param seconds The elapsed seconds.
     */
    fun formatSeconds(seconds: Float): String {
      // The minute part can only be 0 or 1, which covers the 90-second limit. For example, 75.9
      // seconds becomes 1:15 and 30 seconds becomes 0:30.
      val min = if (seconds >= 60) 1 else 0
      val sec = (seconds % 60).toInt()
      return String.format("%d:%02d", min, sec)
    }

    /**
     * Generates a file name for the record.
     */
    fun generateFileName(): String = "recording-${DateFormat.format("yyyyMMdd-HHmmss", Date())}.wav"

    /**
     * Gets the recording file.
     * @param shouldDelete True to delete the existing file, false to keep it.
     */
    fun getFile(shouldDelete: Boolean = false): File {
      // Creates the folder on every call so the returned path is always writable; shouldDelete
      // removes the previous recording.
      val folder = File(app.cacheDir, FOLDER_NAME).also { it.mkdirs() }
      val file = File(folder, FILE_NAME)
      if (shouldDelete) FileHelper.tryDeleteFile(file)
      return file
    }

    /**
     * Gets the file details for building an upload request.
     * @param fileName The name to use for the upload file.
     */
    fun getFileDetails(fileName: String = generateFileName()): FileDetails? {
      val file = getFile()
      // Returns null when nothing has been recorded yet or the path is not a regular file.
      if (!file.exists() || !file.isFile) return null

      with(file) {
        val builder = FileDetails()
            .fileName(fileName)
            .uri(URI.create(Uri.fromFile(this).toString()))
            .length(length().toDouble())

        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
          mediaMetadataRetriever.setDataSource(app, Uri.fromFile(this))
          // The duration is only logged. The content type is set only when the metadata read
          // succeeds; on an exception it stays unset and the error is swallowed.
          val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt() ?: 0
          builder.contentType = WAV_TYPE
          logger.d("recording duration: ${duration / 1000}s")
        } catch (ex: Exception) {
        } finally {
          // The retriever is released even on failure, and any error from release is ignored.
          runCatching { mediaMetadataRetriever.release() }
        }

        return builder
      }
    }

    /** Starts a recording. */
    fun startRecording(listener: PullTransport.OnAudioChunkPulledListener) {
      // Stops any active recorder and deletes the old file before creating a WAV recorder that
      // feeds microphone chunks to the listener.
      stopRecording()
      recorder = Recorder.wav(PullTransport.Default(PullableSource.micSource(), listener), getFile(true))
      recorder?.startRecording()
    }

    /** Stops a recording. */
    fun stopRecording() {
      // Any exception from the recorder is discarded, so the activity and onCleared can call this
      // whether or not recording is active.
      try {
        recorder?.stopRecording()
      } catch (ex: Exception) {
      }
    }

    override fun onCleared() {
      super.onCleared()
      stopRecording()
    }

    /**
     * Uploads the current record to the server.
     * @param fileName The name to use for the upload file.
     */
    fun uploadFile(fileName: String?) {
      // A null or blank name is replaced by a timestamped one. Without a file, the method only
      // logs a warning and the busy state is never set.
      val file = getFileDetails(if (fileName.isNullOrBlank()) generateFileName() else fileName)
      if (file == null) {
        logger.w("missing file details")
        return
      }

      // Busy is posted true on subscribe and false when the upload finishes either way. Success
      // sets uploadedLive, which finishes the activity. Failure posts a retry event whose action
      // calls uploadFile again with the same name argument.
      disposables.add(
          dataSource
              .uploadFile(file)
              .compose(scheduler.singleIo())
              .doOnSubscribe { isBusyLive.postValue(true) }
              .doFinally { isBusyLive.postValue(false) }
              .subscribe(
                  {
                    uploadedLive.value = it
                  },
                  {
                    retryLive.value = Event(RetryInfo(R.string.error_file_upload, null, true) { uploadFile(fileName) })
                  }
              )
      )
    }
  }
}
