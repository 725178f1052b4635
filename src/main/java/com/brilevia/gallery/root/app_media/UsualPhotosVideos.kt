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
