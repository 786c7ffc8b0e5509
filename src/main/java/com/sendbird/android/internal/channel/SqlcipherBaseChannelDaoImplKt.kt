package com.sendbird.android.internal.channel
