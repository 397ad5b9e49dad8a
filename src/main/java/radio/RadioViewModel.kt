package radio

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.documents.PdfDocumentProvider
import app.library.Issue
import events.RadioEvent
import kotlinx.coroutines.flow.MutableStateFlow
import menu.MenuItem2

/** The radio screen's model: the text-to-speech player and what the controls show. */
class RadioViewModel(context: Context) : ViewModel() {
  val player = RadioPlayer(context)
  val radioPlayer get() = player
  val sessionReady get() = player.ready
  val playbackActive = MutableStateFlow(false)

  /** Position and duration in milliseconds. */
  val progress = MutableStateFlow(0 to 0)

  /** The toolbar shows while an article is loaded, the status line otherwise. */
  val controlsVisible = MutableStateFlow(false)
  val actions = MutableLiveData<RadioAction?>()
  val errors = MutableLiveData<String?>()
  /** Free articles allowed (0: no limit shown) and (read, remaining) counts sent on events. */
  @JvmField var limit = 0
  @JvmField val events = kotlinx.coroutines.channels.Channel<zn.h_2<Int, Int>>(kotlinx.coroutines.channels.Channel.BUFFERED)
  val disposables = bn.a_2()
  var issue: Issue? = null
  var pdfDocument: PdfDocumentProvider? = null
  val isPlaying get() = player.playbackState.value == true

  /** The controls, once text-to-speech is ready. */
  fun getMediaController() = if (player.ready.value == true) player.controls else null

  fun dispatch(update: RadioStateUpdate) {
    when (update) {
      is RadioStateUpdate.PlaybackRate -> player.rate = update.rate
    }
  }

  fun onMetadataChanged(item: RadioEvent.Item?) {
    controlsVisible.value = item != null
    progress.value = player.position to player.duration
  }

  fun onPlaybackStateChanged(playing: Boolean) {
    playbackActive.value = playing
    progress.value = player.position to player.duration
  }

  fun onPlayerError(message: String?) {
    errors.value = message
  }

  /** Once speech is ready, "autoplay" in the screen's arguments starts reading. */
  fun onSessionReady(ready: Boolean, args: Bundle) {
    if (ready && args.getBoolean("autoplay", true) && player.items.isNotEmpty() && !isPlaying) {
      actions.value = RadioAction.TogglePlayPause
    }
  }

  /** The table of contents: one menu item per article to read, by position. */
  @JvmField var tocItems: ArrayList<MenuItem2>? = null

  fun onRadioEvent(event: RadioEvent) {
    player.items = event.items
    tocItems = event.items.mapIndexedTo(ArrayList()) { i, item -> MenuItem2(i, 0, item.title, null, null) }
    onMetadataChanged(player.metadata.value ?: event.items.firstOrNull())
    if (event.items.isNotEmpty()) ttsCheck.postValue(true)
  }

  /** Set when there is something to read: the screen checks the voice data, then plays. */
  val ttsCheck = MutableLiveData<Boolean>()

  /** Reads the issue's articles from its service, in page order, and posts them for the radio. */
  fun loadArticles(issue: Issue) {
    val service = app.di4.AppContainer.getInstance().getServiceManager().getService(issue.serviceName) ?: return
    disposables.b(app.feed.IssueRequests.getIssueInfo(service, issue.issueId)
      .flatMap { info ->
        val ids = info.asJsonObject.getAsJsonArray("Pages").flatMap { page -> page.asJsonObject.getAsJsonArray("Articles").map { it.asString } }
        app.feed.ArticleRequests.getArticleItems(service, ids, "radio", null)
      }
      .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
      .subscribe({ reply ->
        val items = reply.asJsonObject.getAsJsonArray("Articles").map { it.asJsonObject }.map { article ->
          val text = article.getAsJsonArray("Blocks").joinToString("\n") { it.asJsonObject.get("Text").asString }
          RadioEvent.Item(article.get("Id").asString, article.get("Title").asString, text)
        }
        app.bus.EventBus.instance.post(RadioEvent(items))
      }, { errors.postValue(it.message) }))
  }

  override fun onCleared() {
    disposables.dispose()
    player.release()
  }

  @JvmField var currentItem: radio.model.RadioData.Item? = null
  /** The section index last announced by a SectionSelected event (-1: none). */
  @JvmField var selectedIndex = -1
  @JvmField val resourceProvider = app.account.ResourcesManager(context)
  val state = MutableLiveData<RadioState>()
  /** The latest screen event (section selected, subtitle changed). */
  val screenEvents = MutableLiveData<radio.RadioEvent?>()

  fun setState(value: RadioState) { state.value = value }

  fun sendEvent(event: radio.RadioEvent) { screenEvents.value = event }

  /** Plays in the repository's context at the speed the user settings keep. */
  constructor(repository: app.radio.RadioRepository, services: app.account.ServiceHolder, settings: app.config.Settings) : this(repository.context) {
    player.rate = settings.playbackRate()
  }
}
