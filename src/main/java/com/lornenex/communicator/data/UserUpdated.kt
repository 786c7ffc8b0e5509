package com.lornenex.communicator.data

/**
 * Posted on the bus after the user profile was fetched and saved; the type alone carries the
 * meaning.
 */
class UserUpdated
