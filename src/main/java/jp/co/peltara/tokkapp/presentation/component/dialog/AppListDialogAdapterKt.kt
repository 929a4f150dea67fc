package jp.co.peltara.tokkapp.presentation.component.dialog
