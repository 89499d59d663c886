package com.galrodex.camerax
