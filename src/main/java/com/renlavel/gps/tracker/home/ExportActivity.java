package com.renlavel.gps.tracker.home;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;

/**
 * A screen with the PDF/Excel export menu: the chosen item asks where to save exportStem plus the
 * extension, a saved place goes to export, and a cancelled save asks to save the file first.
 */
public abstract class ExportActivity extends BaseActivity {
    /** The proposed file name up to its extension; set by the screen. */
    protected String exportStem;
    boolean pdf;
    String fileName;

    /** Writes the report, as PDF or Excel, to the place chosen. */
    protected abstract void export(String fileName, Uri uri, boolean pdf);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fuel_fill_eject_report_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The chosen format is kept until the save dialog answers in onActivityResult.
        pdf = item.getItemId() == R.id.download_pdf;
        fileName = exportStem + (pdf ? "pdf" : "xls");
        createDocument(fileName, pdf ? IntentKeys.PDF_TYPE : IntentKeys.EXCEL_TYPE);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            export(fileName, resultData.getData(), pdf);
        } else if (requestCode == 200) {
            Toast.makeText(this, "Please save file first", Toast.LENGTH_SHORT).show();
        }
    }
}
