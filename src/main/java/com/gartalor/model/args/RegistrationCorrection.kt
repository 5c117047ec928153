/*
 * Which registration field needs correction, with NONE meaning none does.
 */
package com.gartalor.model.args

enum class RegistrationCorrection {
  NONE,
  EMAIL
}
