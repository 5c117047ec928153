package com.gartalor.http.response
