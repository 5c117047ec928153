package app.selrenor

/**
 * SelreNorBaseFragment requires its host to implement this when attached.
 */
interface ViewPagerOwner {
  fun updatePages()
}
