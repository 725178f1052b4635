package com.brilevia.gallery.root.practicality

/**
 * The pages of ClubHomeActivity, as its fragments name them when they navigate.
 */
enum class Stance {
    CLUB_SPLASH,
    CLUB_AUTHORIZATION,
    CLUB_ALL_PHOTOS_VIDEOS,
    CLUB_FAVOURITE,
    CLUB_PRIVACY,
    CLUB_OPTIONS,
    CLUB_FILE_EXPLORE,
    CLUB_TRASH_RECYCLE_BIN,
    CLUB_PDF,
    CLUB_FOLDER_ALBUMS,
    CLUB_FOLDER_ALBUMS_PREVIEW,
    CLUB_FOLDER_ALBUMS_ALL,
    CLUB_CREATE_FOLDER,
    CLUB_WHATS_APP_STATUS,
    CLUB_VIDEO_ALL
}
