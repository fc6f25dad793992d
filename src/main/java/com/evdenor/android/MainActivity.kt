package com.evdenor.android

/**
 * Index of the chosen API server to its label. Only 0 and 1 have entries.
 */
val api_server_list: HashMap<Int, String> = hashMapOf(
    0 to "PROD",
    1 to "STAGING"
)
