package jp.co.peltara.tokkapp.item

/**
 * 目的地・降車バス停管理画面のViewType
 */
enum class MyStopViewTypeItemViewType(val viewType: Int) {
    // 鉄道/バスのヘッダー（タイトルのみ）
    HEADER(1),

    // 鉄道/バス（アイコン/削除ボタン/タイトル等）
    ITEM(2),

    // 鉄道/バスのフッター（編集ボタンのみ）
    FOOTER(3)
}
