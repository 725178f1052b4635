/*
 * Feeds a RecyclerView grid of folder albums in which rows whose folderPath is "AdsView" act as
 * native ad slots. setAlbums copies and sorts the list, getItemViewType sends each position to an
 * ad holder or an album holder, and onCreateViewHolder sizes both as squares of itemSize.
 * Selection lives in the shared checkState map keyed by folder path: binding writes an entry for
 * each bound album, and updateSelectionCount counts the true ones and reports the total to
 * clickListener. Ad state sits in three companion slots shared by every instance, written by
 * loadNativeAd callbacks and read on bind.
 */
package com.brilevia.gallery.root.adaptor

import com.bumptech.glide.Glide
import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.recyclerviewfastscroll.SectionTitleProvider
import com.brilevia.gallery.root.adaptor.holder.FolderAlbumClubNativeAdsHolder
import com.brilevia.gallery.root.adaptor.holder.FolderAlbumsClubHolder
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData
import com.brilevia.gallery.root.app_media.folderAlbums
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.commercial.bindAdMobView
import com.brilevia.gallery.root.commercial.fillFacebookAdLayout
import com.brilevia.gallery.root.commercial.getAdList
import com.brilevia.gallery.root.commercial.promotion.showNativeAds
import com.brilevia.gallery.root.practicality.loadImage
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import orbitGallery.AlbumClickListener
import orbitGallery.AlbumLongClickListener
import orbitGallery.DateTitleComparator
import orbitGallery.ListSorter
import orbitGallery.NameComparator
import orbitGallery.SizeComparator
import orbitGallery.TreeResultCallback
import java.text.SimpleDateFormat
import java.util.Locale
import com.facebook.ads.NativeAd as FacebookAdNative

/**
 * The comparators receive this adapter. itemSize becomes both the width and the height of every
 * row, so rows are square.
 */
class FolderAlbumsClubAdapter(val sortData: String, val sortByFile: String, val itemSize: Int, val checkState: HashMap<String, Boolean>, val clickListener: ClubAdaptorClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionTitleProvider {
    /**
     * Set to true while binding any checked album. It is cleared only by updateSelectionCount,
     * when the count is zero.
     */
    var hasSelection = false
    /**
     * Replaced as a whole by setAlbums, never changed in place, and always kept in sorted order.
     */
    var albums: ArrayList<FolderAlbumsClubData> = ArrayList()

    init {
        // The constructor runs before any RecyclerView can observe the adapter, so no notify is
        // needed here.
        setAlbums(folderAlbums, false)
    }

    /**
     * Returns the first character of folderPath for the fast-scroll bubble, so an album "Camera"
     * shows "C" and an ad row shows "A". It needs a non-empty path.
     */
    override fun getSectionTitle(position: Int): String {
        val path = albums[position].folderPath
        return path.substring(0, 1)
    }

    /**
     * A thrown exception ends the loop early but keeps the count reached so far. The grid is
     * redrawn and the count is always sent to the listener.
     */
    fun updateSelectionCount() {
        var count = 0
        try {
            for (i in 0 until albums.size) {
                // Checking containsKey first means checkNotNull only sees a key that is present.
                if (checkState.containsKey(albums[i].folderPath) && checkNotNull(checkState[albums[i].folderPath])) {
                    count += 1
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (count == 0) hasSelection = false
        // Redraws before the listener hears the count, so selection overlays refresh whatever the
        // listener does.
        notifyDataSetChanged()
        clickListener.onItemClick(count)
    }

    /**
     * indexAd picks one of the three companion slots. adMobID is used as the placement id for both
     * networks. "CUSTOM" and any unmatched network name load nothing.
     */
    fun loadNativeAd(nativeAdContainer: LinearLayout, fbAdContainer: NativeAdLayout, indexAd: Int, adNetwork: String, adMobID: String) {
        when (adNetwork) {
            "Google" -> {
                // The loaded Google native ad goes to a TreeResultCallback built over the
                // container.
                val adLoader: AdLoader = AdLoader.Builder(nativeAdContainer.context, adMobID).forNativeAd(
                        TreeResultCallback(
                                nativeAdContainer
                        )
                ).withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Shows the fallback view and marks the slot failed, so later binds show
                        // the fallback without loading again.
                        showNativeAds(nativeAdContainer)
                        adsFailed[indexAd] = true
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // Requests a full rebind so the ad row can show the loaded slot.
                        notifyDataSetChanged()
                        adsFailed[indexAd] = false
                        Log.e("", "===========>>onAdLoaded -->>> ")
                    }
                }).build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
            "Facebook" -> {
                // Any earlier Facebook ad in this slot is destroyed before it is replaced.
                facebookAds[indexAd]?.destroy()
                facebookAds[indexAd] = FacebookAdNative(fbAdContainer.context, adMobID)
                fbAdContainer.visibility = View.VISIBLE
                val facebookAd = checkNotNull(facebookAds[indexAd])
                val loadAdConfig = facebookAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
                    override fun onMediaDownloaded(ad: Ad) {}
                    override fun onError(ad: Ad, adError: AdError) {
                        Log.e("onError", "-----------------onError=" + adError.errorCode)
                        showNativeAds(nativeAdContainer)
                        adsFailed[indexAd] = true
                    }

                    override fun onAdLoaded(ad: Ad) {
                        adsFailed[indexAd] = false
                        // Fills the layout right away with no rebind. Later binds reach this ad
                        // through the isAdLoaded check.
                        fillFacebookAdLayout(facebookAd, fbAdContainer)
                    }

                    override fun onAdClicked(ad: Ad) {}
                    override fun onLoggingImpression(ad: Ad) {}
                }).build()
                facebookAd.loadAd(loadAdConfig)
            }
            "CUSTOM" -> {}
        }
    }

    /**
     * Copying keeps the sort from reordering the caller's list, such as the shared folderAlbums.
     */
    fun setAlbums(albums: ArrayList<FolderAlbumsClubData>, isNotify: Boolean) {
        this.albums = ArrayList(albums)
        if (sortByFile == "DATE") {
            // The pattern uses the full month name in the device locale, so date titles must be
            // formatted the same way to compare correctly.
            val formatter = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            ListSorter.sortWith(this.albums, DateTitleComparator(formatter, this))
        } else if (sortByFile == "SIZE") {
            ListSorter.sortWith(this.albums, SizeComparator(this))
        } else {
            // Any value other than "DATE" or "SIZE" sorts by name.
            ListSorter.sortWith(this.albums, NameComparator(this))
        }
        if (isNotify) {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return albums.size
    }

    // Ad rows use view type 0, album rows view type 1
    override fun getItemViewType(position: Int): Int {
        // For an "AdsView" row this becomes 1, and 1 xor 1 gives 0. For any other row it stays 0,
        // and 0 xor 1 gives 1.
        var isAdRow = 0
        // If reading the row throws, the value stays 0, so the row is treated as an album (type
        // 1).
        try {
            isAdRow = if (albums[position].folderPath == "AdsView") {
                1
            } else {
                0
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isAdRow xor 1
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FolderAlbumsClubHolder) {
            // isSelected controls only the pin icon. It is separate from the checkState selection
            // below.
            if (albums[position].isSelected) {
                holder.pinImage.visibility = View.VISIBLE
            } else {
                holder.pinImage.visibility = View.GONE
            }
            // A true entry keeps the overlay and marks hasSelection. A missing or false entry is
            // written as false, so every album bound so far has an entry in checkState.
            if (checkState.containsKey(albums[position].folderPath) && checkNotNull(checkState[albums[position].folderPath])) {
                checkState[albums[position].folderPath] = true
                holder.selectionLayout.visibility = View.VISIBLE
                hasSelection = true
            } else {
                checkState[albums[position].folderPath] = false
                holder.selectionLayout.visibility = View.GONE
            }
            // A folder with no items loads no cover image and clears the row's earlier one.
            if (albums[position].items.size > 0) loadImage(albums[position].items[0].uri, holder.folderImage)
            else {
                Glide.with(holder.folderImage.context).clear(holder.folderImage)
                holder.folderImage.setImageDrawable(null)
            }
            holder.folderName.text = albums[position].folderPath
            // The count is not made plural for one, so 12 items shows "12 items" and 1 shows "1
            // items".
            holder.folderSize.text = albums[position].items.size.toString() + " items"
            // The listeners hold the position from bind time together with this adapter and
            // holder.
            holder.mainLayout.setOnClickListener(AlbumClickListener(this, position, holder))
            holder.mainLayout.setOnLongClickListener(AlbumLongClickListener(this, position, holder))
        } else if (holder is FolderAlbumClubNativeAdsHolder) {
            // Ad slots 0, 1 and 2 sit at positions 5, 11 and 17
            when (position) {
                // Checks run in this order: failed slot shows the fallback, then a stored Google
                // ad is shown, then a loaded and still valid Facebook ad is shown, and only
                // otherwise is a new ad requested.
                5 -> if (adsFailed[0]) {
                    showNativeAds(holder.adContainer)
                } else if (googleAds[0] != null) {
                    val inflater = holder.adContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // Inflated with no parent, then placed after removeAllViews, so rebinding a
                    // recycled holder never stacks two ad views.
                    val adView = inflater.inflate(R.layout.ads_native_google, null) as NativeAdView
                    bindAdMobView(checkNotNull(googleAds[0]), adView)
                    holder.adContainer.visibility = View.VISIBLE
                    holder.adContainer.removeAllViews()
                    holder.adContainer.addView(adView)
                    adView.bringToFront()
                    holder.adContainer.invalidate()
                } else if (facebookAds[0] != null && facebookAds[0]!!.isAdLoaded && !facebookAds[0]!!.isAdInvalidated) {
                    holder.nativeAd.visibility = View.VISIBLE
                    fillFacebookAdLayout(facebookAds[0]!!, holder.nativeAd)
                } else {
                    // Element 0 of getAdList is passed as the network name and element 1 as the
                    // placement id. checkNotNull throws if either is null.
                    val list = getAdList(holder.nativeAd.context, "Native")
                    loadNativeAd(holder.adContainer, holder.nativeAd, 0, checkNotNull(list[0]), checkNotNull(list[1]))
                }
                // Same steps as slot 0, using slot 1.
                11 -> if (adsFailed[1]) {
                    showNativeAds(holder.adContainer)
                } else if (googleAds[1] != null) {
                    val inflater = holder.adContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val adView = inflater.inflate(R.layout.ads_native_google, null) as NativeAdView
                    bindAdMobView(checkNotNull(googleAds[1]), adView)
                    holder.adContainer.visibility = View.VISIBLE
                    holder.adContainer.removeAllViews()
                    holder.adContainer.addView(adView)
                    adView.bringToFront()
                    holder.adContainer.invalidate()
                } else if (facebookAds[1] != null && facebookAds[1]!!.isAdLoaded && !facebookAds[1]!!.isAdInvalidated) {
                    holder.nativeAd.visibility = View.VISIBLE
                    fillFacebookAdLayout(facebookAds[1]!!, holder.nativeAd)
                } else {
                    val list = getAdList(holder.nativeAd.context, "Native")
                    loadNativeAd(holder.adContainer, holder.nativeAd, 1, checkNotNull(list[0]), checkNotNull(list[1]))
                }
                // Same steps as slot 0, using slot 2.
                17 -> if (adsFailed[2]) {
                    showNativeAds(holder.adContainer)
                } else if (googleAds[2] != null) {
                    val inflater = holder.adContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val adView = inflater.inflate(R.layout.ads_native_google, null) as NativeAdView
                    bindAdMobView(checkNotNull(googleAds[2]), adView)
                    holder.adContainer.visibility = View.VISIBLE
                    holder.adContainer.removeAllViews()
                    holder.adContainer.addView(adView)
                    adView.bringToFront()
                    holder.adContainer.invalidate()
                } else if (facebookAds[2] != null && facebookAds[2]!!.isAdLoaded && !facebookAds[2]!!.isAdInvalidated) {
                    holder.nativeAd.visibility = View.VISIBLE
                    fillFacebookAdLayout(facebookAds[2]!!, holder.nativeAd)
                } else {
                    val list = getAdList(holder.nativeAd.context, "Native")
                    loadNativeAd(holder.adContainer, holder.nativeAd, 2, checkNotNull(list[0]), checkNotNull(list[1]))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            // View type 0 is the ad row. It gets the same square size as album rows, so the grid
            // stays even.
            val adRow = LayoutInflater.from(parent.context).inflate(R.layout.row_club_album_advertisement, parent, false)
            holder = FolderAlbumClubNativeAdsHolder(adRow)
            holder.adRow.layoutParams.height = itemSize
            holder.adRow.layoutParams.width = itemSize
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_albums, parent, false)
            holder = FolderAlbumsClubHolder(itemView)
            holder.rowContainer.layoutParams.height = itemSize
            holder.rowContainer.layoutParams.width = itemSize
        }
        return holder
    }

    /**
     * These arrays belong to the class, not to one adapter. Ad results and failure flags therefore
     * last across adapter instances, and an index is a slot number from 0 to 2.
     */
    companion object {
        @JvmField
        val adsFailed = BooleanArray(3)
        @JvmField
        val googleAds = arrayOfNulls<NativeAd>(3)
        @JvmField
        val facebookAds = arrayOfNulls<FacebookAdNative>(3)
    }
}
