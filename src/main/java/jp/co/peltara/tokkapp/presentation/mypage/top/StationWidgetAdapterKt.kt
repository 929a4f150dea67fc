package jp.co.peltara.tokkapp.presentation.mypage.top
