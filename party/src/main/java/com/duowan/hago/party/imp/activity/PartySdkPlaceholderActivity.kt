package com.duowan.hago.party.imp.activity

import android.app.Activity

/**
 * The SDK's own holder activity, declared in the SDK's manifest.
 */
class PartySdkPlaceholderActivity : Activity()
