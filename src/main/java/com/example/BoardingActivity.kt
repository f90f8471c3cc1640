package com.example

/**
 * The OSAGO and DTP boarding screens are the paged tutorial screen under the name they extend.
 */
typealias BoardingActivity = TutorialActivity
