package com.lornenex.core.injection

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/*
** Used to annote injections for an fragment
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
