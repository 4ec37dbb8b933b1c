/*
 * Shows one film's detail page from the LiveData of MovieDetailViewModel. onCreate starts loading
 * the film, when MOVIE_ID is given, and the cinema. afterSetContentView observes both of these and
 * a status stream. showMovie fills the bound layout, hands off to its schedule and trailer
 * helpers, and sends the screen view to analytics. showTheater separately sets up the footer's map
 * and phone buttons. Every helper returns early while binding is null, and the shown film is kept
 * in movie for the title and the footer's analytics.
 */
package com.pritalia.ui.fragment.cinemas

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.databinding.FragmentFilmDetailBinding
import com.pritalia.helper.Utils
import com.pritalia.ui.common.State
import com.pritalia.ui.fragment.common.URContainerFragment
import com.pritalia.ui.utils.DateUtils
import com.pritalia.ui.utils.ImageUtils
import com.pritalia.ui.viewmodel.MovieDetailViewModel
import com.prinedor.proxyclient.model.remote.CenterMovieDetailInformation
import com.prinedor.proxyclient.model.remote.CenterTheaterInformation
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One film: poster or trailer, title, version, release, direction, cast, category and length,
 * today's remaining showtimes and the synopsis; the footer calls the cinema or shows it on the
 * map. Arguments: MOVIE_ID, the film id, and MOVIE_NEW, whether it is a new release.
 */
class MovieDetailFragment : URContainerFragment() {

    /**
     * Created in onCreate, before any view exists, so the loads start once per fragment instance
     * rather than once per view.
     */
    private lateinit var viewModel: MovieDetailViewModel

    /**
     * Null until afterSetContentView binds the main layout. Each show method returns early while
     * it is null.
     */
    var binding: FragmentFilmDetailBinding? = null

    private var movie: CenterMovieDetailInformation? = null

    /**
     * Schedules print as 24-hour time, for example 20:45.
     */
    private val scheduleDisplayDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Falls back to the movies menu title until a film has been shown.
     */
    override fun getTitle(context: Context): String = movie?.title ?: getString("menu_movies")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(MovieDetailViewModel::class.java)
        // Without MOVIE_ID no film is requested. The cinema is loaded either way.
        arguments?.getString("MOVIE_ID")?.let { viewModel.loadMovieDetail(it) }
        viewModel.loadTheaterInfo()
    }

    override fun getMainLayoutId(): Int = R.layout.fragment_film_detail

    override fun afterSetContentView() {
        binding = DataBindingUtil.bind(mainLayout)

        // The loader shows only when no film is held yet. After a view rebuild, the observer below
        // receives the retained value straight away.
        if (viewModel.movieDetailLiveData.value == null) {
            showLoader()
        }
        viewModel.movieDetailLiveData.observe(viewLifecycleOwner, Observer { showMovie(it) })
        viewModel.cinemaLiveData.observe(viewLifecycleOwner, Observer { showTheater(it) })
        // Only State.ERROR changes the page. All other states are ignored here.
        viewModel.status.observe(viewLifecycleOwner, Observer { state ->
            if (state == State.ERROR) {
                showErrorView()
            }
        })
    }

    private fun showMovie(movie: CenterMovieDetailInformation?) {
        // The loader is removed even for a null film, so a null emission clears it without drawing
        // anything.
        removeLoader()
        val binding = binding ?: return
        if (movie == null) {
            return
        }
        this.movie = movie
        binding.movie = movie
        // Replaces the default title with the film's title, which getTitle also returns from now
        // on.
        setTitle(movie.title)

        binding.titleTextView.text = movie.title
        showText(binding.movieLanguage, movie.version)
        // A missing or empty visual shows the default image without starting a load.
        if (movie.visual.isNullOrEmpty()) {
            binding.movieImg.setImageResource(R.drawable.film_image_default)
        } else {
            ImageUtils.loadImageIntoView(context, binding.movieImg, movie.visual, 0, R.drawable.film_image_default)
        }
        showText(binding.releaseDateTextView,
            if (movie.releaseDate.isNullOrEmpty()) null else getString(R.string.movies_details_release, formatDate(movie.releaseDate)))
        showText(binding.authorTextView,
            if (movie.directors.isNullOrEmpty()) null else getString(R.string.movies_details_directors, movie.directors))
        showText(binding.actorsTextView,
            if (movie.actors.isNullOrEmpty()) null else getString(R.string.movies_details_actors, movie.actors))
        // e.g. "Drama - 104 min"
        val description = listOfNotNull(
            movie.category?.takeIf { it.isNotEmpty() },
            if (movie.duration > 0) getString(R.string.movies_details_duration, movie.duration) else null
        ).joinToString(" - ")
        // An empty category and a duration of zero or less both drop out. With neither, the joined
        // text is empty and showText hides the line.
        showText(binding.descriTextView, description)
        binding.summaryTextView.text = if (movie.content.isNullOrEmpty()) "" else Utils.fromHtml(movie.content)

        showSchedules(movie)
        showVideo(movie.video)

        val bundle = Bundle()
        bundle.putString("movieId", movie.id)
        // Whenever arguments exist, getBoolean returns their MOVIE_NEW value, or false if it is
        // absent. The film's own flag applies only when there are no arguments at all.
        bundle.putBoolean("newMovie", arguments?.getBoolean("MOVIE_NEW") ?: movie.newMovie)
        Analytics.getInstance(context).screenView("cinema/details/" + movie.genericName, "cinema", bundle)
    }

    private fun showText(textView: TextView, text: String?) {
        textView.text = text ?: ""
        // Null and empty text both hide the view, and the view's text is reset so no old value
        // remains.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Today's showtimes still to come, in time order, and the time left until the next one; the
     * block is hidden when there is none.
     */
    private fun showSchedules(movie: CenterMovieDetailInformation) {
        val binding = binding ?: return
        // Keeps only today's times that are still ahead, sorted ascending, so schedules[0] is the
        // next one. For example, at 18:00 the showtimes 14:00, 20:45 and 17:30 leave just 20:45.
        val schedules = (movie.schedules ?: emptyList())
            .filter { DateUtils.isToday(it.time) && DateUtils.isDateInTheFuture(it) }
            .sorted()

        // Cleared on every call, so a second emission of the film replaces the times instead of
        // adding to them.
        binding.schedulesContainer.removeAllViews()
        if (schedules.isEmpty()) {
            binding.calendarLayout.visibility = View.GONE
            binding.schedulesLayout.visibility = View.GONE
            return
        }
        binding.calendarLayout.visibility = View.VISIBLE
        binding.schedulesLayout.visibility = View.VISIBLE

        val margin = resources.getDimensionPixelSize(R.dimen.margin_small)
        for (schedule in schedules) {
            val time = TextView(context)
            time.text = scheduleDisplayDateFormat.format(schedule)
            time.gravity = Gravity.CENTER
            time.setTextColor(ContextCompat.getColor(requireContext(), R.color.WHITE))
            time.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.schedule_background))
            // Horizontal padding is twice the small margin and vertical padding is once. Each time
            // gets margins on its right, top and bottom only.
            time.setPadding(2 * margin, margin, 2 * margin, margin)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, margin, margin, margin)
            binding.schedulesContainer.addView(time, params)
        }
        // Counts down to the earliest remaining time, which the sort put first.
        binding.nextTextView.text = getString(R.string.movies_next_screening_with_param, DateUtils.getTimeInTheFuture(context, schedules[0]))
    }

    /**
     * The trailer plays in the page; the overlay over it lets the page scroll until it is tapped.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun showVideo(video: String?) {
        val binding = binding ?: return
        if (video.isNullOrEmpty()) {
            binding.videoWebViewContainer.visibility = View.GONE
            return
        }
        binding.videoWebViewContainer.visibility = View.VISIBLE
        // JavaScript is switched on for the loaded page, and the lint warning about this is
        // suppressed on the method.
        binding.videoWebView.settings.javaScriptEnabled = true
        binding.videoWebView.loadUrl(video)
        // Made visible again on every call, so each trailer load starts with the overlay in place.
        // A tap only ever hides it.
        binding.videoWebViewOverlay.visibility = View.VISIBLE
        binding.videoWebViewOverlay.setOnClickListener { it.visibility = View.GONE }
    }

    /**
     * The footer shows the cinema on the map and calls it, when it has a location and a phone.
     */
    private fun showTheater(theater: CenterTheaterInformation?) {
        val binding = binding ?: return
        // Directions use only the first location. The button is left as it is when there is no
        // theater or no location.
        if (theater != null && !theater.locations.isNullOrEmpty()) {
            binding.optionfooter.showDirectionsButton()
            binding.optionfooter.setDirectionClickInfos(theater.locations[0], theater.name) {
                Analytics.getInstance(context).mapGeoLocation("cinema", movie?.title ?: "")
            }
        }
        // The phone button needs both a device that can place calls and a non-empty number. Each
        // button is handled separately, so the footer can end up with one, both or neither.
        if (Utils.deviceCanTelephone(activity) && theater != null && !theater.phone.isNullOrEmpty()) {
            binding.optionfooter.showPhoneButton()
            binding.optionfooter.setPhoneClickInfos(theater.phone) {
                Analytics.getInstance(context).callUsage("cinema", movie?.title ?: "")
            }
        }
    }

    /**
     * A server date such as "2026-12-09" in the user's date format; anything else as it is.
     */
    private fun formatDate(date: String): String {
        return try {
            // Parsed with a US locale so the fixed pattern does not depend on the device. parse is
            // lenient by default, so an out-of-range date such as 2026-13-01 rolls into January
            // 2027 rather than failing.
            DateFormat.getDateInstance(DateFormat.MEDIUM).format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)!!)
        } catch (e: ParseException) {
            // Text that does not start with a parsable date is returned unchanged.
            date
        }
    }
}
