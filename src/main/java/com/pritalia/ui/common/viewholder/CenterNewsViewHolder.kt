/*
 * Renders one news entry of a timeline list and handles its taps. create inflates the item layout,
 * ButterKnife fills the view fields in init, and bind fills them from a CenterNews and wires two
 * click listeners. A tap on the row posts a navigation event with the news id. A tap on the heart
 * either has DataManager switch the bookmark and updates the icon, user and analytics from the
 * response status, or, with no connected user, posts a login event carrying the bookmark as JSON.
 */
package com.pritalia.ui.common.viewholder

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.pritalia.R
import com.pritalia.analytics.Analytics
import com.pritalia.databinding.TimelineItemEventBinding
import com.pritalia.datas.DataManager
import com.pritalia.datas.bean.Bookmark
import com.pritalia.datas.bean.EligibilityType
import com.pritalia.datas.bean.OrchestratorResponse
import com.pritalia.event.NavEvent
import com.pritalia.ui.activity.ContainerActivity
import com.pritalia.ui.utils.ImageUtils
import com.pritalia.ui.utils.StringUtils
import com.prinedor.proxyclient.ProxyClient
import com.prinedor.proxyclient.model.remote.CenterNews
import com.prinedor.proxyclient.model.remote.Details
import org.greenrobot.eventbus.EventBus
import rx.Subscriber

class CenterNewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.actu_item_txtType)
    lateinit var title: TextView

    @BindView(R.id.actu_item_txtTitle)
    lateinit var text: TextView

    @BindView(R.id.actu_item_iv)
    lateinit var img: ImageView

    @BindView(R.id.actu_item_button_1)
    lateinit var actionButton: TextView

    @BindView(R.id.actu_item_button_2)
    lateinit var actionButton2: TextView

    @BindView(R.id.actu_item_buttons_separator)
    lateinit var buttonsSeparator: View

    @BindView(R.id.news_bookmark)
    lateinit var bookmarkIcon: ImageView

    // Fidelisation
    @BindView(R.id.news_fid)
    lateinit var fidBanner: View

    @BindView(R.id.news_fid_text)
    lateinit var fidBannerText: TextView

    @BindView(R.id.news_fid_picto)
    lateinit var fidBannerPicto: ImageView

    @BindView(R.id.actu_item)
    lateinit var layout: View

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(news: CenterNews, dataManager: DataManager) {
        // Recomputed on every bind from the user's bookmarks, so a recycled holder does not keep
        // the previous item's heart state; a connected user is assumed to have a non-null user
        // object.
        news.isFavorite = if (ContainerActivity.isUserConnected()) {
            ContainerActivity.getUser()!!.isBookmarked(news.id)
        } else {
            false
        }

        itemView.apply {
            title.text = news.typeName
            text.text = news.title

            bookmarkIcon.setImageResource(
                if (news.isFavorite) R.drawable.heart_36px
                else R.drawable.heart_empty_36px
            )

            val appConfiguration = ProxyClient.appConfiguration
            if (appConfiguration != null) {
                val app_details: Details? = appConfiguration.details
                if (app_details != null && app_details.isWestfield) {
                    // Configurations flagged isWestfield get their own text appearances; textSize
                    // is set after setTextAppearance because applying the style would otherwise
                    // overwrite the size. Without the flag the existing styles are left as they
                    // are.
                    TextViewCompat.setTextAppearance(title, R.style.WFFlama)
                    title.textSize = 20f

                    TextViewCompat.setTextAppearance(text, R.style.WFOpenSansBold)
                    TextViewCompat.setTextAppearance(fidBannerText, R.style.WFOpenSans)
                }
            }

            // With no visual, ImageUtils resizes the view and it gets the blank drawable;
            // otherwise ImageUtils loads news.visual into it, with blank passed as the drawable
            // resource argument.
            if (news.visual.isNullOrEmpty()) {
                ImageUtils.resizeImageViewHeight(img, 300, 190)
                img.setImageResource(R.drawable.blank)
            } else {
                ImageUtils.loadImageIntoView(img.context, img, news.visual, 0, R.drawable.blank)
            }

            actionButton.visibility = View.GONE
            actionButton2.visibility = View.GONE
            buttonsSeparator.visibility = View.GONE

            tag = news

            // Fidelisation
            if (news.eligibility.code == EligibilityType.ALL.code) {
                fidBanner.visibility = View.GONE
            } else {
                if (news.eligibility.code == EligibilityType.LOYALTY.code || news.eligibility.code == EligibilityType.WORKER.code) {
                    fidBanner.visibility = View.VISIBLE
                    val colorInt = Color.parseColor(news.eligibility.color)
                    fidBannerPicto.setColorFilter(colorInt)
                    fidBannerText.setTextColor(colorInt)
                    fidBannerText.text = news.eligibility.name
                }
            }

            setOnClickListener { launchNewsDetailFragment(news.id) }

            // The Bookmark is built on each click from the bound item: type "news", its id and its
            // generic name.
            itemView.findViewById<View>(R.id.news_bookmark).setOnClickListener {
                val b = Bookmark(
                    "news",
                    news.id,
                    news.genericName
                )

                if (ContainerActivity.isUserConnected()) {
                    // The current favourite flag goes with the request and the response status
                    // sets the outcome. 201 marks the item bookmarked, adds it to the user, posts
                    // ShowBookmark and logs analytics with the title, or the generic name when the
                    // title is empty. 204 clears it. Other statuses change nothing, and errors are
                    // only logged.
                    dataManager.switchBookmark(b, news.isFavorite, itemView.context)
                        .subscribe(object : Subscriber<OrchestratorResponse<*>>() {
                            override fun onCompleted() {}

                            override fun onError(throwable: Throwable?) {
                                Log.e("", throwable?.localizedMessage ?: "No message")
                            }

                            override fun onNext(response: OrchestratorResponse<*>) {
                                if (response.status == 201) {
                                    news.isFavorite = true
                                    bookmarkIcon.setImageResource(R.drawable.heart_36px)
                                    EventBus.getDefault().post(NavEvent.ShowBookmark("news"))

                                    ContainerActivity.getUser()!!.addBookmark(b)
                                    Analytics.getInstance(itemView.context)
                                        .bookmarkUsage(
                                            "news",
                                            if (StringUtils.isNotEmpty(news.title)) news.title else news.genericName
                                        )
                                } else if (response.status == 204) {
                                    news.isFavorite = false
                                    bookmarkIcon.setImageResource(R.drawable.heart_empty_36px)

                                    ContainerActivity.getUser()!!.removeBookmark(news.id)
                                }
                            }
                        })
                } else {
                    // With no connected user, the bookmark is serialized to JSON and handed to the
                    // login flow in the event, and the heart is filled locally before any login
                    // happens.
                    val gson = Gson()
                    val bean_str: String = if (gson is Gson) {
                        GsonInstrumentation.toJson(gson, b)
                    } else {
                        gson.toJson(b)
                    }
                    EventBus.getDefault().post(
                        NavEvent.GoAuthForBookmarkWithResult(
                            "prehomeLogin",
                            "prehomeLogin",
                            bean_str
                        )
                    )
                    bookmarkIcon.setImageResource(R.drawable.heart_36px)
                    news.isFavorite = true
                }
            }
        }
    }

    /**
     * Puts the id into a Bundle under "NEWS_ID_KEY" and leaves the navigation itself to whichever
     * EventBus subscriber handles GoNewsDetailsEvent.
     */
    private fun launchNewsDetailFragment(newsId: String) {
        val bundle = Bundle()
        bundle.putSerializable("NEWS_ID_KEY", newsId)
        EventBus.getDefault().post(NavEvent.GoNewsDetailsEvent(bundle))
    }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself; only
         * the binding's root is used, since ButterKnife binds the fields.
         */
        fun create(parent: ViewGroup): CenterNewsViewHolder {
            val binding =
                TimelineItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CenterNewsViewHolder(binding.root)
        }
    }

}
