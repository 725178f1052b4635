package com.ads.control.admob

/**
 * Mã lỗi được trả về khi xử lý consent UMP.
 */
enum class UmpError {
    /**
     * Entries carry no data, so callers can only branch on which constant they get.
     */
    INTERNAL_ERROR,

    INTERNET_ERROR,

    INVALID_OPERATION,

    TIME_OUT
}
