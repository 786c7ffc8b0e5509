package com.sendbird.android.auth
