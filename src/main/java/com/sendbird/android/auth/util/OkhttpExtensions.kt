package com.sendbird.android.auth.util
