/*
 * Shows the player screen for the SongItem passed in the starting intent. It looks up each
 * required view by ID, failing at once if one is missing, and wraps the kept views in a
 * PlayerBinding. onCreate then fills in the title, cover and a volume seek bar, starts two
 * background jobs on the view model whose song list feeds a horizontal adapter, and prepares a
 * MediaPlayer asynchronously while the play area shows a loading state. Clicks go to
 * NowPlayingClickListener with an action code per button, showPlayState switches among three play
 * indicators, and onDestroy stops and releases what onCreate set up.
 */
package com.galrario.soundgags.ui

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlayerBinding
import app.fragment.LiveDataObserver
import app.fragment.NowPlayingClickListener
import app.fragment.PlaybackTimer
import app.fragment.VolumeReceiver
import listener.PlaybackCompletionListener
import listener.PreparedListener
import model.ActionCallback
import model.FetchSongJob
import model.LoadExploreJob
import model.PlayerViewModel
import model.SongItem
import app.ui.lists.ItemActionListener
import app.ui.lists.ShowAdapter
import app.ui.lists.SleepTimerPopup
import app.ui.lists.VolumeSeekListener
import com.bumptech.glide.Glide
import com.galrario.soundgags.R
import com.galrario.soundgags.setting.SetTxtView
import androidx.appcompat.app.AppCompatActivity
import util.ViewBindings
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NowPlayingActivity : AppCompatActivity(), ItemActionListener {
    companion object {
        /**
         * The loading state, which is shown again when the data source cannot be opened.
         */
        const val INITIAL_STATE = 0
    }

    lateinit var binding: PlayerBinding
    var dialog: SleepTimerPopup? = null
    lateinit var data: SongItem
    /**
     * Created in onCreate and released in onDestroy; it is null before onCreate runs.
     */
    var mediaPlayer: MediaPlayer? = null
    var timer: PlaybackTimer? = null
    lateinit var volumeReceiver: VolumeReceiver
    lateinit var viewModel: PlayerViewModel

    /**
     * Selecting an item does nothing on this screen.
     */
    override fun onItemSelected(data: SongItem) {}

    /**
     * Replaces this screen with a new instance for the chosen song, and replace is not read.
     * Finishing this instance lets its onDestroy release the old player and receiver.
     */
    override fun restartWith(data: SongItem, replace: Boolean) {
        val intent = Intent(this, NowPlayingActivity::class.java)
        intent.putExtra("list_data", data)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // ORs the light status bar flag into the two layout flags set just above; a plain
        // assignment here would drop them.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val view = layoutInflater.inflate(R.layout.activity_no_playing, null, false)
        // Fails on the first required view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup is cast to a nullable type, so a missing view gives null. Because
        // missingView returns Nothing, the elvis result is non-null for the binding.
        val back = ViewBindings.findChildViewById(view, R.id.back) as ImageView? ?: missingView(R.id.back)
        // Views that are only checked for presence, like this one, are not kept in the binding.
        if (ViewBindings.findChildViewById(view, R.id.cardView) as CardView? == null) missingView(R.id.cardView)
        if (ViewBindings.findChildViewById(view, R.id.imLess) as ImageView? == null) missingView(R.id.imLess)
        val likeButton = ViewBindings.findChildViewById(view, R.id.im_like) as ImageView? ?: missingView(R.id.im_like)
        val loopButton = ViewBindings.findChildViewById(view, R.id.im_loop) as ImageView? ?: missingView(R.id.im_loop)
        if (ViewBindings.findChildViewById(view, R.id.imMore) as ImageView? == null) missingView(R.id.imMore)
        val timerButton = ViewBindings.findChildViewById(view, R.id.im_timer) as ImageView? ?: missingView(R.id.im_timer)
        val coverImage = ViewBindings.findChildViewById(view, R.id.imgRecord) as ImageView? ?: missingView(R.id.imgRecord)
        val playLayout = ViewBindings.findChildViewById(view, R.id.layoutPlay) as ConstraintLayout? ?: missingView(R.id.layoutPlay)
        if (ViewBindings.findChildViewById(view, R.id.layoutVolume) as LinearLayout? == null) missingView(R.id.layoutVolume)
        if (ViewBindings.findChildViewById(view, R.id.llSet) as LinearLayout? == null) missingView(R.id.llSet)
        if (ViewBindings.findChildViewById(view, R.id.llrec) as LinearLayout? == null) missingView(R.id.llrec)
        // The inflated root itself must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        if (ViewBindings.findChildViewById(view, R.id.more) as SetTxtView? == null) missingView(R.id.more)
        val playLoading = ViewBindings.findChildViewById(view, R.id.playLoading) as ProgressBar? ?: missingView(R.id.playLoading)
        val playingIcon = ViewBindings.findChildViewById(view, R.id.playing) as ImageView? ?: missingView(R.id.playing)
        val recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView) as RecyclerView? ?: missingView(R.id.recyclerView)
        val seekBar = ViewBindings.findChildViewById(view, R.id.seekbar) as SeekBar? ?: missingView(R.id.seekbar)
        val titleView = ViewBindings.findChildViewById(view, R.id.title) as SetTxtView? ?: missingView(R.id.title)
        val toPlayIcon = ViewBindings.findChildViewById(view, R.id.toPlay) as ImageView? ?: missingView(R.id.toPlay)
        if (ViewBindings.findChildViewById(view, R.id.top) as RelativeLayout? == null) missingView(R.id.top)
        binding = PlayerBinding(
            root, back, likeButton, loopButton, timerButton, coverImage, playLayout,
            playLoading, playingIcon, recyclerView, seekBar, titleView, toPlayIcon
        )
        // The intent must carry a SongItem under list_data, as restartWith supplies; otherwise
        // this throws before any content is set.
        data = intent.getParcelableExtra("list_data")!!
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)

        //SeekBar Init
        dialog = SleepTimerPopup(this, this)
        binding.seekBar.apply {
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            // The seek bar's range is the music stream's volume range and it starts at the current
            // volume, so its values are music stream volume steps.
            max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            setOnSeekBarChangeListener(VolumeSeekListener(audioManager))
        }

        //START UI
        binding.titleView.text = data.name
        binding.back.setOnClickListener(NowPlayingClickListener(this, 0))
        binding.loopButton.setOnClickListener(NowPlayingClickListener(this, 1))
        // An empty url takes the branch that passes no URL.
        if (data.url.isEmpty()) {
            Glide.with(this).load(null as String?).into(binding.coverImage)
        } else {
            // centerCrop fills the view before circleCrop cuts the cover into a circle.
            Glide.with(this).load(data.url).centerCrop().circleCrop().into(binding.coverImage)
        }

        //START LIST
        val adapter = ShowAdapter(1)
        adapter.tag = this
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // The observer is bound to this activity's lifecycle, so list updates stop reaching the
        // adapter once the screen is destroyed.
        viewModel.songs.observe(this, LiveDataObserver(ActionCallback(1, adapter), 0))
        // This is set on the main thread before the IO jobs start, because LiveData.value may only
        // be assigned from the main thread.
        viewModel.loading.value = true
        // Both jobs run in parallel on the IO dispatcher inside viewModelScope, so they are
        // cancelled when the view model is cleared. The second job is given the song's name.
        viewModel.viewModelScope.launch(Dispatchers.IO) { LoadExploreJob(viewModel, null, 1).invoke(this, null) }
        viewModel.viewModelScope.launch(Dispatchers.IO) { FetchSongJob(viewModel, data.name, ActionCallback(2, this@NowPlayingActivity), null).invoke(this, null) }

        //START METIA PLAYER
        showPlayState(INITIAL_STATE)
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(data.path)
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener(PreparedListener(this, 0))
            mediaPlayer?.setOnCompletionListener(PlaybackCompletionListener(this, 0))
        } catch (e: IOException) {
            // An IOException from setDataSource leaves the loading state on screen and shows a
            // toast. The unprepared player is still released in onDestroy.
            showPlayState(INITIAL_STATE)
            Toast.makeText(this, "----------prepare fail", Toast.LENGTH_SHORT).show()
        }

        //START PLAYER_OPT
        binding.playLayout.setOnClickListener(NowPlayingClickListener(this, 2))
        binding.timerButton.setOnClickListener(NowPlayingClickListener(this, 3))
        binding.likeButton.setOnClickListener(NowPlayingClickListener(this, 4))
        // Registered here and unregistered in onDestroy. The two calls must stay paired, because
        // unregistering a receiver that was never registered throws.
        volumeReceiver = VolumeReceiver(0, this)
        val filter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        registerReceiver(volumeReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop is called only while the player is playing, but release runs in every case to free
        // the player.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        timer?.cancel()
        // Dismissing the sleep timer popup keeps its window from outliving the activity.
        dialog?.popup?.dismiss()
        unregisterReceiver(volumeReceiver)
    }

    /**
     * Shows exactly one of three views: 0 shows the spinner, 1 the play button and 2 the playing
     * icon. Any other value leaves the views as they are.
     */
    fun showPlayState(state: Int) {
        when (state) {
            //loading
            INITIAL_STATE -> {
                binding.playLoading.visibility = View.VISIBLE
                binding.toPlayIcon.visibility = View.GONE
                binding.playingIcon.visibility = View.GONE
            }
            //show the play button
            1 -> {
                binding.playLoading.visibility = View.GONE
                binding.toPlayIcon.visibility = View.VISIBLE
                binding.playingIcon.visibility = View.GONE
            }
            //show the playing icon
            2 -> {
                binding.playLoading.visibility = View.GONE
                binding.toPlayIcon.visibility = View.GONE
                binding.playingIcon.visibility = View.VISIBLE
            }
        }
    }

}
