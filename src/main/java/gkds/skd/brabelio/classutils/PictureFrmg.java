/*
 * Fragment offering two image sources from the imagfrmg layout: one click target opens the gallery
 * picker and the other opens the camera. Both requests are started on the host activity, so
 * results arrive in the activity's onActivityResult under 9072 for the gallery and 9062 for the
 * camera, not in this fragment.
 */
package gkds.skd.brabelio.classutils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import gkds.skd.brabelio.R;

import java.io.File;

public class PictureFrmg extends Fragment {

    private static final int reqcamcode = 9062;
    private static final int reqgalrycode = 9072;

    /**
     * Set on each camera click to the file the camera is asked to write; a later click replaces
     * it.
     */
    File tmpflobj;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View picfrmgview=inflater.inflate(R.layout.imagfrmg,container,false);

        picfrmgview.findViewById(R.id.camvw2).setOnClickListener(new camclklstnr());
        picfrmgview.findViewById(R.id.galeryvw2).setOnClickListener(new galryclklstnr());


        return picfrmgview;
    }

    class galryclklstnr implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent gallryintent = new Intent(Intent.ACTION_PICK);
            gallryintent.setType("image/*");

            getActivity().startActivityForResult(gallryintent, reqgalrycode);
        }
    }

    class camclklstnr implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            tmpflobj = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
            // The camera app receives a content Uri from the FileProvider whose authority is the
            // package name plus .provider, and that authority must match the manifest declaration.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", tmpflobj));

            getActivity().startActivityForResult(intent, reqcamcode);

        }

    }


}
