/*
 * Binds one movie row by setting the movie on the data binding and using a default image when
 * there is none. From the movie's schedule strings it keeps those that are today and still ahead,
 * and shows each one as an underlined time next to a next-screening label. A tap on the row posts
 * a movie-details navigation event on the default EventBus. Instances come from create, and bind
 * runs again each time the holder is recycled.
 */
package com.pritalia.ui.common.viewholder

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.R
import com.pritalia.databinding.FilmItemBinding
import com.pritalia.event.NavEvent
import com.pritalia.ui.utils.DateUtils
import com.prinedor.proxyclient.model.remote.CenterMovie
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class MovieViewHolder(
        var view: View,
        var binding: FilmItemBinding
) : RecyclerView.ViewHolder(view) {

    /**
     * Parses schedule strings made of a date, a T, then hour and minute; the display format keeps
     * only the time, so a schedule at 18:30 shows as "18:30".
     */
    var scheduleResponseDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
    var scheduleDisplayDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun bind(movie: CenterMovie?) {
        binding.movie = movie


        if (movie?.visual == null || movie.visual!!.isEmpty()) {
            binding.movieImg.setImageResource(R.drawable.film_image_default)
        }

        val schedules = ArrayList<Date>()
        val schedulesDisplay = ArrayList<String>()

        try {
            // A null movie or null schedule list is treated as having no showtimes.
            for (schedule in movie?.schedules.orEmpty()) {
                // Each schedule is parsed again for every check and use, and it is kept only if it
                // falls today and after now.
                if (DateUtils.isToday(scheduleResponseDateFormat.parse(schedule).time) &&
                        DateUtils.isDateInTheFuture(scheduleResponseDateFormat.parse(schedule))) {
                    schedules.add(scheduleResponseDateFormat.parse(schedule))
                    schedulesDisplay.add(scheduleDisplayDateFormat.format(scheduleResponseDateFormat.parse(schedule)))
                }
            }

        } catch (e: ParseException) {
            // an unparseable schedule stops the parsing, the schedules found so far are kept
        }

        if (!schedules.isEmpty()) {
            binding.scheduleHolder.visibility = (View.VISIBLE)
            binding.scheduleTextView.visibility = (View.VISIBLE)
            binding.nextTextView.visibility = (View.VISIBLE)
            // The first kept schedule in input order is taken as the next screening, so the label
            // shows the soonest one only when the list arrives sorted.
            binding.nextTextView.text = view.context.getString(R.string.movies_next_screening_with_param, DateUtils.getTimeInTheFuture(view.context, schedules[0]))
            binding.scheduleTextView.text = ""
            for (schedule in schedulesDisplay) {
                // Appends to the text, which is cleared just before this loop.
                binding.scheduleTextView.append(Html.fromHtml("<u>$schedule</u>" + "&nbsp;&nbsp;"))
            }
        } else {
            // This branch hides the holder and the next label; the other branch makes them visible again.
            binding.scheduleHolder.visibility = (View.GONE)
            binding.nextTextView.visibility = (View.GONE)
        }

        // The listener is set on each bind, so a recycled row opens its current movie; a null
        // newMovie is sent as false, and a null movie makes the tap do nothing.
        binding.root.setOnClickListener {
            if (movie != null) {
                val movieParams = Bundle()
                movieParams.putString("MOVIE_ID", movie.id)
                movieParams.putBoolean("MOVIE_NEW", movie.newMovie == true)

                EventBus.getDefault().post(NavEvent.GoMovieDetailsEvent(movieParams))
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): MovieViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding = FilmItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MovieViewHolder(binding.root, binding)
        }
    }
}
