package com.sendbird.android.caching
