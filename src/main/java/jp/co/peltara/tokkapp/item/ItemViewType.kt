/*
 * Maps the switch and normal row kinds to the integer view types 1 and 2.
 */
package jp.co.peltara.tokkapp.item

enum class ItemViewType(val viewType: Int) {
    SWITCH(1),
    NORMAL(2),
}
