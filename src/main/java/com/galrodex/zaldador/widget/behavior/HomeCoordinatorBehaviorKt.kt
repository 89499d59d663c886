package com.galrodex.zaldador.widget.behavior
