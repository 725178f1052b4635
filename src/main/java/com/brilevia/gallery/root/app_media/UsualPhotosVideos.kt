package com.brilevia.gallery.root.app_media

    /**
     * Process-wide mutable lists shared across the app, with no locking. isFirstLaunch starts true
     * each process.
     */
    var photos = arrayListOf<ClubPhotosVideosData>()
    var videos = arrayListOf<ClubPhotosVideosData>()
    var savedPhotos = arrayListOf<ClubPhotosVideosData>()
    var allPhotos = arrayListOf<ClubPhotosVideosData>()
    var folderAlbums = arrayListOf<FolderAlbumsClubData>()
    var favorites = arrayListOf<ClubPhotosVideosData>()
    var recents = arrayListOf<ClubPhotosVideosData>()
    var pdfFiles = arrayListOf<ModelPdf>()
    var statuses = arrayListOf<StatusModel>()
    var statusVideos = arrayListOf<StatusModel>()
    var statusSaved = arrayListOf<StatusModel>()
    var isFirstLaunch = true
    var clubRecentsArray = arrayListOf<ClubPhotosVideosData>()

/** The list that a page of the second home shows and hands on (an album's items, a month, a year). */
fun updateAllPhotos(list: ArrayList<ClubPhotosVideosData>) {
    allPhotos = list
}
