package com.example

/**
 * The report screen's store of GIBDD answers: the VIN history repository.
 */
typealias CacheProvider = VinHistoryRepository

/**
 * One GIBDD check's answer as the report screen receives it.
 */
typealias LoadResult = ResponseData

