/*
 * Immutable per-user H5 link settings; as a data class, equality and copy cover all eleven fields.
 */
package group.deny.ad.core.database

data class H5ConfigEntity(
  val id: Int,
  val userId: Int,
  val link: String,
  val showNum: Int,
  val displayNum: Int,
  val showTime: Int,
  val showTimeMax: Int,
  val clickPro: Int,
  val resumePro: Int,
  val rules: List<*>,
  val lastShowTime: Long,
)
