package com.example

/**
 * The GIBDD accidents answer.
 */
typealias DtpModel = ru.tordalia.autoexpert.model.dtp.DtpResponse
