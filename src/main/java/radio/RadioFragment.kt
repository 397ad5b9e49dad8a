/*
 * Shows a full-screen audio player for one newspaper issue, reading the issue cid and a yyyyMMdd
 * date from its arguments and wiring the buttons and seek bar to a view model. Taps become
 * RadioAction values, and screen steps become ViewAction values. Both kinds are logged by simple
 * class name and then sent to the view model's media controller or player. The view model's flows
 * of play state, progress and control visibility drive the widgets. LoadIssue must run before
 * Init, because Init loads articles only for an issue already set. Text-to-speech data is verified
 * through activity results with request codes 10000 to 10002.
 */
package radio

import analytics.RadioAnalytics
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseBindingFragment
import app.bus.EventBus
import com.evsanor.chinapress.android.R
import com.evsanor.pressreader.android.radio.databinding.FragmentRadioBinding
import com.evsanor.pressreader.android.radio.ui.widget.HomeFeedRadioPagePreview
import com.evsanor.pressreader.android.radio.ui.widget.RadioPagePreview
import core.ServiceLocator
import di.RadioComponent
import ep.odyssey.PdfDocument
import events.RadioEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.account.ConnectionCallback
import app.ixnotor.ActionObserver
import app.documents.PdfDocumentProvider
import ui.ViewUtils

class RadioFragment : BaseBindingFragment<FragmentRadioBinding>() {
    /**
     * The factory is injected in onAttach and read lazily on first access, so viewModel must not
     * be touched before the fragment is attached.
     */
    val viewModel by viewModels<RadioViewModel> { viewModelProvider }

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Released in onDestroy when it is non-null.
     */
    var player: ConnectionCallback? = null

    /**
     * Created in onBindingCreated: the home-feed variant when no issue cid was passed, the plain
     * variant otherwise.
     */
    var preview: RadioPagePreview? = null

    /**
     * Looked up by id on the inflated root, so it stays null if the layout has no such view.
     */
    var articlePreviewImage: ImageView? = null

    override fun onBindingCreated(binding: FragmentRadioBinding) {
        val bundle: Bundle = args
        val issueCid = bundle.getString(EXTRA_ISSUE_CID)
        val issueDate = bundle.getString(EXTRA_ISSUE_DATE)
        ViewUtils.applySystemInsets(binding.root)
        // open always puts both extras. If either one is missing, no issue is loaded and Init
        // later finds issue null.
        if ((issueCid != null) && (issueDate != null)) {
            handleViewAction(ViewAction.LoadIssue(issueCid, issueDate))
        }

        // The preview is built only while an activity is attached, so preview can stay null after
        // this block.
        activity?.let {
            preview =
                if (issueCid == null) {
                    HomeFeedRadioPagePreview(it)
                } else {
                    RadioPagePreview(it)
                }
            // -1 is MATCH_PARENT for both sides, so the preview fills its parent. Adding it at
            // index 0 places it beneath the switcher and its other siblings.
            preview!!.layoutParams = RelativeLayout.LayoutParams(-1, -1)
            val parent = binding.articlePreviewSwitcher.parent
            if (parent is ViewGroup) {
                parent.addView(preview, 0)
            }
        }
        articlePreviewImage = binding.root.findViewById(R.id.article_preview_image)
        // These two start in opposite states, and the controlsVisible collector below keeps them
        // opposite.
        binding.radioToolbar.visibility = View.VISIBLE
        binding.playbackControlStatus.visibility = View.GONE
        binding.radioToolbarToc.setOnClickListener {
            // Each tap on the contents button advances the switcher to its next child.
            binding.articlePreviewSwitcher.showNext()
        }
        binding.radioToolbarClose.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.playbackControlPlay.setOnClickListener {
            handleAction(RadioAction.TogglePlayPause)
        }
        binding.playbackControlNext.setOnClickListener {
            handleAction(RadioAction.NextArticle)
        }
        binding.playbackControlPrev.setOnClickListener {
            handleAction(RadioAction.PreviousArticle)
        }
        binding.playbackControlSkip15.setOnClickListener { handleAction(RadioAction.Play) }
        binding.playbackControlRewind15.setOnClickListener { handleAction(RadioAction.Rewind15) }
        binding.playbackControlSpeed.setOnClickListener { handleAction(RadioAction.ChangeSpeed) }
        binding.radioPlaybackProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Seeking happens only when the thumb is released, so a drag sends one SeekTo with the
            // final progress rather than one per move.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                handleAction(RadioAction.SeekTo(seekBar.progress))
            }
        })
        // Keeps touches from reaching the views below the radio screen
        binding.root.setOnTouchListener { _, _ -> true }
        // Collection follows the view lifecycle. It is suspended below STARTED and ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.playbackActive.collect { binding.playbackControlPlay.isSelected = it }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.progress.collect { (position, duration) ->
                binding.radioPlaybackProgress.max = duration
                binding.radioPlaybackProgress.progress = position
                binding.radioPlaybackPlayed.text = formatTime(position / 1000)
                binding.radioPlaybackLeft.text = formatTime((duration - position) / 1000)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.controlsVisible.collect {
                binding.radioToolbar.isVisible = it
                binding.playbackControlStatus.isVisible = !it
            }
        }

        // Actions emitted by the view model re-enter handleAction, taking the same path as the
        // buttons. Null values are ignored.
        viewModel.actions.observe(viewLifecycleOwner) { it?.let(::handleAction) }
        // Errors are shown with OK and Cancel buttons that run no callbacks.
        viewModel.errors.observe(viewLifecycleOwner) { message ->
            message?.let { showDialog(it, getString(R.string.btn_ok), null, null, null, null) }
        }

        // Init runs after all listeners are wired. It receives the view lifecycle owner, so
        // the player observers follow the view's lifecycle.
        handleViewAction(ViewAction.Init(viewLifecycleOwner, bundle))
    }

    /**
     * Pads seconds to two digits but never rolls minutes into hours. For example, 3725 gives 62
     * and 5, so it returns "62:05".
     */
    fun formatTime(seconds: Int): String {
        val minutes = seconds / 60
        val remainSeconds = seconds % 60
        return if (remainSeconds < 10) "$minutes:0$remainSeconds" else "$minutes:$remainSeconds"
    }

    /**
     * Sends the TTS data install intent with the given request code; the dialog in
     * onActivityResult passes 10001. If no activity handles that action, a non-cancellable error
     * appears whose only button leaves the screen.
     */
    fun installTtsData(requestCode: Int) {
        val installIntent = Intent()
        installIntent.action = "android.speech.tts.engine.INSTALL_TTS_DATA"
        try {
            handleAction(RadioAction.TogglePlayPause)
            startActivityForResult(installIntent, requestCode)
        } catch (e: ActivityNotFoundException) {
            dt.a_2.a.o("RadioFragment")
            dt.a_2.a.d(e)
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(R.string.error_dialog_title)
            builder.setMessage(R.string.error_tts_not_supported)
            builder.setCancelable(false)
            builder.setNegativeButton(getString(R.string.btn_cancel)) { _, _ -> activity?.onBackPressed() }
            builder.show()
        }
    }

    /**
     * Runs inside the view model's scope, so isPlaying, getMediaController and radioPlayer resolve
     * there. When the controller or player is null, the action does nothing, and return@with makes
     * the result Unit.
     */
    fun handleAction(action: RadioAction) =
        with(viewModel) {
            dt.a_2.a.o("RadioRadioAction")
            dt.a_2.a.a(action::class.java.simpleName)
            when (action) {
                RadioAction.Play -> {
                    // Throws when no radio tracker is registered
                    if (RadioAnalytics.tracker() == null) {
                        throw NullPointerException()
                    }
                    getMediaController()?.a()
                    if (!isPlaying) {
                        getMediaController()?.c()
                    }
                }
                RadioAction.TogglePlayPause ->
                    getMediaController()?.let {
                        // Which controller call runs depends on the view model's current isPlaying
                        // flag.
                        if (isPlaying) {
                            it.b()
                        } else {
                            it.c()
                        }
                    }
                // A new source resets the radio: what plays stops.
                RadioAction.Stop, is RadioAction.Reset ->
                    getMediaController()?.g()
                RadioAction.PreviousArticle ->
                    radioPlayer?.previousArticle()
                RadioAction.Pause ->
                    getMediaController()?.h()
                RadioAction.NextArticle ->
                    radioPlayer?.nextArticle()
                RadioAction.Rewind15 -> {
                    if (RadioAnalytics.tracker() == null) {
                        throw NullPointerException()
                    }
                    getMediaController()?.d()
                    if (!isPlaying) {
                        getMediaController()?.c()
                    }
                }
                RadioAction.ChangeSpeed -> {
                    if (RadioAnalytics.tracker() == null) {
                        throw NullPointerException()
                    }
                    // Playback rate in percent, cycling 50 -> 100 -> 150 -> 200 -> 50
                    val newSpeed =
                        when (ServiceLocator.instance().userSettings().playbackRate()) {
                            // Any stored rate other than 50, 150 or 200, including 100, maps to
                            // 150, so an unexpected value rejoins the cycle.
                            50 -> 100
                            150 -> 200
                            200 -> 50
                            else -> 150
                        }
                    // The new rate is saved first, then pushed into view model state, then handed
                    // to the controller.
                    ServiceLocator.instance().userSettings().preferences.edit().putInt("playback_rate_v2", newSpeed).apply()
                    dispatch(RadioStateUpdate.PlaybackRate(newSpeed))
                    getMediaController()?.f(newSpeed)
                }
                is RadioAction.Skip ->
                    radioPlayer?.skip(action.seconds)
                is RadioAction.SeekTo ->
                    getMediaController()?.e(action.position)
            }
            return@with
        }

    /**
     * Runs inside the view model's scope and logs the view action's class name the same way
     * handleAction does.
     */
    fun handleViewAction(viewAction: ViewAction) =
        viewModel.run {
            dt.a_2.a.o("RadioViewAction")
            dt.a_2.a.a(viewAction::class.java.simpleName)
            when (viewAction) {
                is ViewAction.Init -> {
                    val owner = viewAction.owner
                    val args = viewAction.args
                    // Each observer is bound to the given owner, which onBindingCreated sets to
                    // the view lifecycle. They are removed when the view is destroyed and added
                    // again by the next Init.
                    player.metadata.observe(owner) { onMetadataChanged(it) }
                    player.playbackState.observe(owner) { onPlaybackStateChanged(it) }
                    player.errors.observe(owner) { onPlayerError(it) }
                    sessionReady.observe(owner) { onSessionReady(it, args) }
                    ttsCheck.observe(owner, ActionObserver(this@RadioFragment, 11))

                    // The stored rate is dispatched on every Init, so view model state starts from
                    // the saved speed.
                    val speed =
                        ServiceLocator.instance()
                            .userSettings()
                            .playbackRate()

                    dispatch(RadioStateUpdate.PlaybackRate(speed))

                    // Subscribes to RadioEvent from the event bus and routes each event to
                    // onRadioEvent. The observer registered below disposes it on the owner's
                    // ON_DESTROY.
                    val radioEvents =
                        EventBus
                            .instance
                            .listen(RadioEvent::class.java)
                            .j(an.a_2.a())
                            .g(500L, TimeUnit.MILLISECONDS)
                            .k { onRadioEvent(it) }
                    owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) radioEvents.dispose() })
                    // The issue's articles are read once the screen listens for them.
                    issue?.let { loadArticles(it) }
                }
                is ViewAction.LoadIssue -> {
                    // The date must be in the yyyyMMdd form that open writes.
                    // SimpleDateFormat.parse throws ParseException on other text.
                    val date: Date = SimpleDateFormat("yyyyMMdd", Locale.US).parse(viewAction.issueDate)
                    // If no issue is found, issue stays null, no PDF provider is made and Init
                    // loads no articles.
                    issue = ServiceLocator.instance().issueRepository().findIssue(viewAction.issueCid, date)
                    issue?.let {
                        // A PDF provider is set only when PDF is supported and this issue has one
                        // available.
                        if (PdfDocument.isPDFSupported() && it.isPdfAvailable()) {
                            pdfDocument = PdfDocumentProvider(it, true)
                        }
                    }
                }
                is ViewAction.PlayArticle ->
                    player.playFromMediaId(viewAction.mediaId, Bundle())
                ViewAction.Release ->
                    player.release()
                ViewAction.TogglePlayback ->
                    if (!isPlaying) {
                        getMediaController()?.let {
                            if (isPlaying) {
                                it.b()
                            } else {
                                it.c()
                            }
                        }
                    }
            }
            return@run
        }

    /**
     * Builds a dialog that cannot be dismissed by back or an outside touch, and skips it entirely
     * when isFinishing is set. Cancel is always shown. Each null callback makes its button simply
     * close the dialog.
     */
    fun showDialog(
        message: String,
        positiveButtonText: String,
        neutralButtonText: String?,
        positiveCallback: Runnable?,
        cancelCallback: Runnable?,
        neutralCallback: Runnable?
    ) {
        if (isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(null)
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setNegativeButton(getString(R.string.btn_cancel)) { _, _ -> cancelCallback?.run() }
        builder.setPositiveButton(positiveButtonText) { _, _ -> positiveCallback?.run() }
        builder.setNeutralButton(neutralButtonText) { _, _ -> neutralCallback?.run() }
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 10000 plays directly. 10001 is the return from the installer and re-runs the
        // CHECK_TTS_DATA check under 10002. 10002 plays on a pass; otherwise it offers to install
        // again or leave.
        when (requestCode) {
            10000 -> requestTtsCheck()

            10001 -> {
                try {
                    startActivityForResult(Intent("android.speech.tts.engine.CHECK_TTS_DATA"), 10002)
                } catch (e: Throwable) {
                    dt.a_2.a.d(e)
                }
            }

            10002 -> {
                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                    requestTtsCheck()
                } else {
                    showDialog(
                        getString(R.string.tts_not_installed),
                        getString(R.string.btn_ok), null,
                        Runnable { installTtsData(10001) },
                        Runnable { activity?.onBackPressed() },
                        null
                    )
                }
            }
        }
        // The superclass is called for every request code, including the handled ones.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs right after super.onAttach, before any view is built, so
        // viewModelProvider is set before viewModels first reads it.
        RadioComponent.component.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fragment's player is released, and the view model's player too unless the
        // configuration is changing.
        player?.release()
        if (activity?.isChangingConfigurations != true) {
            handleViewAction(ViewAction.Release)
        }
    }

    override val fullscreen: Boolean
        get() = false

    override val bindingInflater: (
    LayoutInflater,
    ViewGroup?,
    Boolean
    ) -> FragmentRadioBinding
        get() = FragmentRadioBinding::inflate

    /**
     * Starts playback with PlayArticle's default arguments. It is reached from 10000 or from a
     * passing 10002 check.
     */
    fun requestTtsCheck() {
        handleViewAction(ViewAction.PlayArticle())
    }

    /**
     * The two keys are shared by open, which writes them, and onBindingCreated, which reads them.
     */
    companion object {
        private const val EXTRA_ISSUE_CID = "issue_cid"
        private const val EXTRA_ISSUE_DATE = "issue_date"

        /** Opens the radio over the router on the issue of the title cid on that day. */
        @JvmStatic
        fun open(router: com.evsanor.pressreader.android.core.RouterFragment, cid: String, date: Date) {
            val radio = RadioFragment()
            radio.arguments = Bundle().apply {
                putString(EXTRA_ISSUE_CID, cid)
                // The date is formatted with the same pattern and Locale.US that LoadIssue parses
                // with, so the value read back matches.
                putString(EXTRA_ISSUE_DATE, SimpleDateFormat("yyyyMMdd", Locale.US).format(date))
            }
            // The fragment's class name is passed to showFragment as its tag, together with an
            // empty callback.
            router.showFragment(radio, RadioFragment::class.java.name) {}
        }
    }
}
