package com.sendbird.android.internal.utils
