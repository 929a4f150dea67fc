/*
 * An open, empty AppCompatActivity subclass for other activities to extend.
 */
package jp.co.peltara.tokkapp.presentation.tutorial

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
