package com.example

/**
 * The OSAGO entry that the home and result screens and the boarding screen are handed: the router.
 */
typealias OsagoProvider = OsagoRouter

/**
 * The DTP entry of the result screen: the router.
 */
typealias DtpProvider = DtpRouter
