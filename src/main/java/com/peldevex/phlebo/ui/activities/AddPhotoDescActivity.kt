/*
 * Shows a photo passed in by the caller, collects a description, and returns both as the activity
 * result. The "dataType" extra decides how "data" is read. For "camera" it is a file path decoded
 * from disk. For "file" it is an Intent whose Uri is loaded through the content resolver. Any
 * other value shows no image. The button returns "data" as a path or Uri string, the same
 * "dataType", and the typed text under "photodesc".
 */
package com.peldevex.phlebo.ui.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.databinding.DescriptionBinding
import app.ui.listeners.BaseActivity
import com.bumptech.glide.Glide
import com.peldevex.phlebo.R
import java.io.File
import java.io.FileInputStream

class AddPhotoDescActivity : BaseActivity() {

    private var dataExtra: String = ""
    private var dataType: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dataBinding: DescriptionBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_photo_scan)

        // initialize toolbar from dataBinding view
        setupToolbar(dataBinding.toolbarLayout.findViewById<Toolbar>(R.id.toolBar), true, true)
        val title = resources.getString(R.string.add_photo_desc_toolbar_title)
        setToolbarTitle(title)

        // A missing "data" extra leaves an empty path here.
        dataExtra = intent?.extras?.getString("data") ?: ""
        dataType = intent?.extras?.getString("dataType")

        when (dataType) {
            "camera" -> {
                val file: File? = File(dataExtra)
                val options = BitmapFactory.Options().also {
                    // ARGB_8888 uses four bytes per pixel; the file is decoded at full size, and
                    // use closes the stream afterwards.
                    it.inPreferredConfig = Bitmap.Config.ARGB_8888
                }
                val bitmap: Bitmap? = file?.let {
                    FileInputStream(it).use { inputStream ->
                        BitmapFactory.decodeStream(inputStream, null, options)
                    }
                }
                Glide.with(this)
                    .load(bitmap)
                    .centerCrop()
                    .into(findViewById<AppCompatImageView>(R.id.collectedPhoto))
            }
            "file" -> {

                // For "file" the "data" extra is an Intent rather than a string; a missing extra
                // or one of another type becomes null.
                val dataIntent = intent?.extras?.get("data") as? Intent

                Log.e("Uri_desc", dataIntent?.data.toString())

                // The bitmap is decoded on the main thread, since onCreate runs there, before
                // Glide shows it.
                val bitmap = android.provider.MediaStore.Images.Media.getBitmap(applicationContext.contentResolver, dataIntent?.data)
                Glide.with(this)
                    .load(bitmap)
                    .centerCrop()
                    .into(findViewById<AppCompatImageView>(R.id.collectedPhoto))
            }
        }

        findViewById<Button>(R.id.btnCameraDesc).setOnClickListener {

            val edtDescription: EditText = findViewById(R.id.etDescription)
            val edtText: Editable? = edtDescription.text

            Log.e("DESC", "BARCODE $edtText")

            val intent = Intent()

            // Read from the activity's intent, because the local intent above shadows it; for
            // other types a missing Uri gives the string "null", since toString on a null Uri?
            // returns "null".
            val dataExtra =
                if (dataType.equals("camera")) {
                    this@AddPhotoDescActivity.intent?.extras?.getString("data")
                } else (this@AddPhotoDescActivity.intent?.extras?.get("data") as Intent?)?.data.toString()

            intent.putExtra(
                "data", dataExtra
            )
            intent.putExtra(
                "dataType",
                this@AddPhotoDescActivity.intent?.extras?.getString("dataType")
            )
            // edtText is nullable, so a null Editable is sent as the string "null".
            intent.putExtra(
                "photodesc", edtText.toString()
            )
            setResult(RESULT_OK, intent)
            finish()

        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        when (item.itemId) {
            android.R.id.home -> {
                // Leaving through Up sets no result, so the caller receives RESULT_CANCELED.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
