/*
 * Logs eleven random whole numbers under the getRandomNo tag on each tap of the tv_getRandomNo
 * view.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.test

import android.os.Bundle
import android.util.Log
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        findViewById<TextView>(R.id.tv_getRandomNo)!!.setOnClickListener {
            repeat(11) {
                // Math.random() gives a value in [0, 1), so times 11 lies in [0, 11); toInt
                // truncates that to 0..10, and subtracting 5 gives -5..5.
                var no = (Math.random() * (10 + 1)).toInt() - 5
                Log.d("getRandomNo", no.toString())
            }
        }
    }


}
