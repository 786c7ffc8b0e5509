/*
 * Lets the user view the SMS version of an alert's text, optionally customize it, and save the
 * result back to the shared CreateAlertViewModel draft. Edits go to a Gson-cloned working channel,
 * and each typed change is debounced by 300 ms before a server preview is requested. Each preview
 * response is stored and rendered by applyState, which drives the character counter, limit notice
 * and accept button. The customize switch, preview acceptance and reset all funnel through
 * onCustomize, which rewrites the editor. Save writes the message into the view model only when it
 * is customized and differs from the alert's own text, then pops back.
 */
package com.lornenex.communicator.ui.alert.create

import android.content.Context
import com.lornenex.communicator.R
import com.lornenex.tamarack.model.PreviewTextMessageResponse
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.lornenex.communicator.databinding.FragmentAlertTextMessageBinding
import com.lornenex.communicator.domain.alert.plainTextMessage
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.util.ErrorUtil
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.setDrawable
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.TextMessageChannel
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.SingleTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Returns null without a context; with both lengths present it appends the formatted count to the
 * prefix (for example 150 and 160 give prefix plus the "150 of 160" style string), otherwise it
 * returns the prefix, or null if that is empty.
 */
fun PreviewTextMessageResponse.getCharacterCountText(context: Context?, prefix: String = ""): String? {
	if (context == null) {
		return null
	}
	var result: String? = null
	if (fullMessageLength != null && maxMessageLength != null) {
		val count = fullMessageLength ?: 0
		val max = maxMessageLength ?: 0
		result = prefix
		result += context.getString(R.string.characters_count_of_max, count, max)
	} else if (prefix.isNotEmpty()) {
		result = prefix
	}

	return result
}

/**
 * The limit check runs before the recommendation check, so a message over both gets the danger
 * color; a null context yields 0 rather than a color.
 */
fun PreviewTextMessageResponse.getCharacterCountColor(context: Context?, defaultRes: Int): Int {
	if (context == null) {
		return 0
	}

	return when {
		isOverLimit() -> context.getColor(R.color.colorDanger)
		isOverRecommendation() -> context.getColor(R.color.colorWarningText)
		else -> context.getColor(defaultRes)
	}
}

/**
 * False when either length is missing; the limit must be strictly exceeded, so 160 of 160 is not
 * over but 161 of 160 is.
 */
fun PreviewTextMessageResponse.isOverLimit(): Boolean {
	var result = false
	if (fullMessageLength != null && maxMessageLength != null) {
		result = (fullMessageLength ?: 0) > (maxMessageLength ?: 0)
	}
	return result
}

/**
 * Needs only the full length: 321 is over, 320 is not.
 */
fun PreviewTextMessageResponse.isOverRecommendation(): Boolean {
	var result = false
	if (fullMessageLength != null) {
		result = (fullMessageLength ?: 0) > 320
	}
	return result
}

@Instrumented
class AlertTextMessageFragment : BaseFragment() {
    /**
     * Created on the main looper in onAttach; used to schedule re-enabling the soft keyboard.
     */
    private var handler: Handler? = null
    /**
     * The in-flight preview request; it is disposed before every new fetch so only the latest
     * text's response reaches applyState.
     */
    private var lastFetch: Disposable? = null
    /**
     * Last preview shown; seeded from the view model in onAttach and onReset and replaced by each
     * successful fetch.
     */
    private var previewResponse: PreviewTextMessageResponse? = null
    private lateinit var viewModel: CreateAlertViewModel
    private var binding: FragmentAlertTextMessageBinding? = null

    // Working copy of the channel, cloned through Gson so edits stay local until saved
    internal val channel: TextMessageChannel by lazy {
        viewModel.alertWorking.channels?.textMessage?.let {
            GsonHelper.parseJson(it.toGson(), TextMessageChannel::class.java)
        } ?: TextMessageChannel()
    }
    private var isCustomized = false
    private val customMessage: String?
        get() = channel.message
    /**
     * Computed once from the alert body, so later edits to the alert during this fragment's life
     * are not picked up.
     */
    private val alertMessage: String by lazy { viewModel.alertWorking.message?.plainTextMessage() ?: "" }
    /**
     * Shows the custom text only when customization is on and that text is not blank; otherwise it
     * falls back to the alert's plain text.
     */
    private val messageForEditor: String?
        get() {
            if (isCustomized) {
                val texting = customMessage
                if (!texting.isNullOrBlank()) {
                    return texting
                }
            }
            return alertMessage
        }
    private val isOverLimit: Boolean
        get() = previewResponse?.isOverLimit() == true
    private val isOverRecommendation: Boolean
        get() = previewResponse?.isOverRecommendation() == true
    /**
     * The recommendation hint is suppressed once the hard limit is exceeded, so only one warning
     * state shows.
     */
    private val shouldShowRecommendation: Boolean
        get() = !isOverLimit && isOverRecommendation

    private val toolbar by lazy { activity?.findViewById<Toolbar>(R.id.main_toolbar) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        handler = Handler(Looper.getMainLooper())
        // The view model must be set before customMessage is read, because the lazy channel copy
        // reads the view model's draft.
        viewModel = getViewModel(CreateAlertViewModel::class.java)
        // Customization starts on only if the draft already carries a text-message override.
        isCustomized = !customMessage.isNullOrEmpty()
        previewResponse = viewModel.textPreviewLive.value
    }

    override fun onDestroyView() {
        // Drops pending posts such as the keyboard re-enable runnable so none run after the view
        // is gone.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAlertTextMessageBinding.inflate(inflater)
        this.binding = binding

        binding.editTextLayout.setEndIconOnClickListener {
            onClearEdit()
        }
        // The editor text is set before the text watcher is attached below, so this initial fill
        // does not trigger a debounced preview.
        binding.editView.setText(messageForEditor)
        applyState()
        toolbar?.menu?.clear()
        toolbar?.title = getString(R.string.channel_text_message)

        // Tied to viewLifecycleOwner so the save/reset menu is removed together with this view.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.save_reset_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                when (menuItem.itemId) {
                    R.id.save -> onSave()
                    R.id.reset -> onReset()
                    else -> false
                }
        }, viewLifecycleOwner)

        binding.customizeSwitch.setOnCheckedChangeListener { _, isChecked ->
            onCustomize(isChecked, fromToggle = true)
        }

        // The explanation dialog opens only while the recommendation hint is showing; its three
        // paragraphs are joined with blank lines.
        binding.statusView.setOnClickListener {
            if (shouldShowRecommendation) {
                val message = sequenceOf(
                    R.string.sms_recommended_instructions_1,
                    R.string.sms_recommended_instructions_2,
                    R.string.sms_recommended_instructions_3,
                ).joinToString("\n\n") { getString(it) }
                AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog)
                    .setTitle(R.string.message_length)
                    .setMessage(message)
                    .setPositiveButton(com.lornenex.core.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }

        binding.editView.setOnTouchListener { view, event ->
            // Keep the parent from stealing scroll gestures while the editor is touched
            if (view.id == R.id.edit_view) {
                // Parent interception is blocked for every action except ACTION_UP; returning
                // false lets the editor still handle the touch itself.
                view.parent.requestDisallowInterceptTouchEvent(event.action and MotionEvent.ACTION_MASK != MotionEvent.ACTION_UP)
            }
            false
        }

        binding.acceptButton.setOnClickListener {
            onAcceptPreview()
        }

        // Each text change is copied into channel.message immediately, but onTextChange only runs
        // after 300 ms without further changes, so typing "abc" quickly produces one preview
        // request for "abc"; programmatic setText calls elsewhere also pass through here.
        Observable.create { emitter: ObservableEmitter<String> ->
            binding.editView.doAfterTextChanged {
                val text = it?.toString() ?: ""
                logger.d("doAfterTextChanged: hash=${text.hashCode()}")
                channel.message = text
                emitter.onNext(text)
            }
        }
            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(scheduler.ui())
            .observeOn(scheduler.ui())
            .subscribe { onTextChange(it) }
            .addTo(disposables)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the first preview for whatever text the editor starts with.
        fetchPreview()
    }

    fun fetchPreview(text: String? = messageForEditor) {
        logger.d("fetchPreview: hash=${text.hashCode()}; inProgress=${lastFetch?.isDisposed == false};")
        // Disposal happens even for blank text, so a late response for older text cannot overwrite
        // the state.
        lastFetch?.dispose()
        // Blank text sends no request and leaves the previous preview in place.
        if (text == null || text.isBlank()) {
            logger.d("fetchPreview: short circuit")
            return
        }
        lastFetch = viewModel
            .fetchTextMessagePreviewRx(text)
            .compose(scheduler.singleIo())
            .compose(busyTransformer())
            .subscribe(
                { applyState(it) },
                { logger.w("fetchPreview failed", it) },
            ).addTo(disposables)
    }

    private fun <T> busyTransformer(): SingleTransformer<T, T> {
        // The loading indicator shows on subscribe and hides in doFinally, which also runs on
        // error or dispose, so it does not stay visible when a fetch is cancelled.
        return SingleTransformer { upstream ->
            upstream
                .doOnSubscribe {
                    binding?.previewLoading?.show()
                }
                .doFinally {
                    binding?.previewLoading?.hide()
                }
        }
    }

    /**
     * Called with no argument, it re-renders from the stored preview; it quietly does nothing once
     * the view or context is gone or the fragment is detached.
     */
    fun applyState(newPreviewResponse: PreviewTextMessageResponse? = null) {
        val context = context ?: return
        val binding = binding ?: return
        if (isDetached) return
        if (newPreviewResponse != null) {
            this.previewResponse = newPreviewResponse
        }
        logger.d("applyState: preview=${if (newPreviewResponse == null) "existing" else "new"}")
        // The notice and the accept button both appear only when the preview exceeds the hard
        // limit.
        ViewUtil.setVisibility(binding.noticeContainer, isOverLimit)
        binding.customizeSwitch.isChecked = isCustomized
        binding.customizeExplanation.setText(
            if (isCustomized) {
                R.string.message_customize_on_explanation
            } else {
                R.string.message_customize_off_explanation
            },
        )
        ViewUtil.setVisibility(binding.customizeContainer, isCustomized)

        val defaultCharacterCountColor = com.lornenex.core.R.color.fontDark
        val characterCountColor = this.previewResponse?.getCharacterCountColor(context, defaultCharacterCountColor)
            ?: context.getColor(defaultCharacterCountColor)
        // Until a preview exists the counter reads the "calculating" string.
        val characterCountText = this.previewResponse?.getCharacterCountText(context) ?: context.getString(R.string.calculating)
        val statusText =
            if (shouldShowRecommendation) {
                "$characterCountText ${context.getString(R.string.sms_recommended)}"
            } else {
                characterCountText
            }
        binding.statusView.text = statusText
        binding.statusView.setTextColor(characterCountColor)

        binding.statusView.setDrawable(
            drawableId = if (shouldShowRecommendation) R.drawable.ic_info_outline else 0,
            tintColor = context.getColor(R.color.color_action),
            padding = context.resources.getDimensionPixelOffset(R.dimen.margin_small),
        )

        binding.previewView.text = this.previewResponse?.message
        ViewUtil.setVisibility(binding.previewContainer, !this.previewResponse?.message.isNullOrBlank(), true)
        ViewUtil.setVisibility(binding.acceptButton, isOverLimit)
    }

    private val preventSoftKeyboard = AtomicBoolean(false)
    /**
     * Clears the suppression flag and restores focus-driven keyboard display for the editor.
     */
    private val reEnableSoftKeyboardRunnable = Runnable {
        preventSoftKeyboard.set(false)
        binding?.editView?.showSoftInputOnFocus = true
    }

    /**
     * Any earlier pending re-enable is removed first, so repeated calls extend the suppression
     * window (1000 ms by default) instead of stacking; it does nothing before onAttach has created
     * the handler.
     */
    private fun preventSoftKeyboard(until: Long = 1000) {
        val handler = handler ?: return
        preventSoftKeyboard.set(true)
        binding?.editView?.showSoftInputOnFocus = false
        handler.removeCallbacks(reEnableSoftKeyboardRunnable)
        handler.postDelayed(reEnableSoftKeyboardRunnable, until)
    }

    fun onCustomize(
        newIsCustomized: Boolean,
        fromToggle: Boolean = false,
    ) {
        val editView = binding?.editView ?: return
        logger.d("onCustomize: $newIsCustomized $fromToggle")
        // isCustomized is updated before setText so messageForEditor picks the right source; the
        // setText then runs through the text watcher, so channel.message takes the editor text and
        // a new preview follows after the debounce.
        isCustomized = newIsCustomized
        editView.setText(messageForEditor)
        // While keyboard suppression is active, turning customization on leaves the keyboard
        // alone; turning it off always hides it.
        if (newIsCustomized && !preventSoftKeyboard.get()) {
            ViewUtil.showSoftKeyboard(editView, 300)
        } else if (!newIsCustomized) {
            ViewUtil.hideSoftKeyboard(editView)
        }
        applyState()
    }

    fun onAcceptPreview(confirmed: Boolean = false) {
        // Nothing happens without a preview body; the first call only shows a confirmation dialog
        // whose continue button calls back with confirmed set to true.
        val bodyText = previewResponse?.bodyText ?: return
        val context = context ?: return
        if (isDetached) return
        if (!confirmed) {
            ErrorUtil.buildGenericDialog(
                context = context,
                title = getString(R.string.accept_preview),
                message = getString(R.string.accept_preview_prompt),
            ).apply {
                setPositiveButton(com.lornenex.core.R.string.continue_action) { _, _ ->
                    onAcceptPreview(confirmed = true)
                }
            }.show()
            return
        }
        logger.d("accept preview: ${bodyText.length}")
        // The accepted body becomes the custom text; the keyboard is suppressed for a second so
        // the editor refill in onCustomize does not pop it up.
        channel.message = bodyText
        preventSoftKeyboard()
        onCustomize(newIsCustomized = true)
    }

    fun onClearEdit() {
        logger.d("onClear")
        // Clearing goes through the text watcher, so channel.message becomes empty and the
        // debounced fetch skips blank text, keeping the old preview.
        binding?.editView?.text = null
    }

    fun onTextChange(
        newText: String?,
        programmatic: Boolean = false,
    ) {
        logger.d("onTextChange: length=${newText?.length ?: 0}; hash=${newText?.hashCode() ?: 0}; programmatic=${programmatic}")
        channel.message = newText
        // A programmatic change also writes the editor, which fires the watcher again and
        // schedules another debounced call.
        if (programmatic) {
            binding?.editView?.setText(newText)
        }
        fetchPreview(text = newText)
        // Renders immediately with the stored preview while the new fetch is in flight.
        applyState()
    }

    fun onReset(): Boolean {
        logger.d("onReset")
        // Restores the message saved in the draft, not the fragment's working copy, and
        // customization turns on only if that saved message is non-empty.
        channel.message = viewModel.alertWorking.channels?.textMessage?.message
        previewResponse = viewModel.textPreviewLive.value
        onCustomize(!channel.message.isNullOrEmpty())
        return true
    }

    fun onSave(): Boolean {
        logger.d("onSave: customized=$isCustomized")
        // Text identical to the alert body is stored as null, so for an alert "Hi" a customized
        // "Hi" saves no override.
        if (isCustomized && messageForEditor != alertMessage) {
            viewModel.alertWorking.channels?.textMessage?.message = messageForEditor
        } else {
            viewModel.alertWorking.channels?.textMessage?.message = null
        }
        viewModel.markDraftShouldSave()
        viewModel.notifyFieldChanged("message")
        // An empty result under TAG tells the listening screen that the text message was saved.
        setFragmentResult(TAG, bundleOf())
        findNavController().popBackStack()
        return true
    }

    companion object {
        const val TAG = "text-message"
        const val SMS_RECOMMENDATION = 320
    }
}
