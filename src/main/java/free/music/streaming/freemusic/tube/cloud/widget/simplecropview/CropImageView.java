package free.music.streaming.freemusic.tube.cloud.widget.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import free.music.streaming.freemusic.tube.cloud.widget.simplecropview.util.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.Completable;
import rx.Single;

/**
 * Shows an image with a crop frame of a fixed ratio that can be moved and resized by its corners.
 * load, crop and save run as Rx 1 Completable/Single off the main thread.
 */
public class CropImageView extends AppCompatImageView {
    private static final int MAX_SIDE = 2048;
    private final Paint dim = new Paint();
    private final Paint frameLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private final float touchSize;
    private Bitmap bitmap;
    private int angle;
    private int ratioX = 1;
    private int ratioY = 1;
    private int corner = -1;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSize = 24 * density;
        dim.setColor(0xAA000000);
        frameLine.setStyle(Paint.Style.STROKE);
        frameLine.setStrokeWidth(2 * density);
        frameLine.setColor(0xFFFFFFFF);
    }

    public void setCustomRatio(int ratioX, int ratioY, int animationDuration) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        layoutImage();
    }

    public void rotateImage(RotateDegrees degrees, int animationDuration) {
        angle = (angle + degrees.value) % 360;
        layoutImage();
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    public CropRequest crop(Uri uri) {
        return new CropRequest(uri);
    }

    public SaveRequest save(Bitmap bitmap) {
        return new SaveRequest(bitmap);
    }

    private Bitmap decode(Uri uri, int maxSide) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        IoUtils.closeQuietly(in);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        in = getContext().getContentResolver().openInputStream(uri);
        try {
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            if (decoded == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return decoded;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /**
     * Fits the rotated image into the view and puts the largest frame of the ratio in its middle.
     */
    private void layoutImage() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        boolean turned = angle % 180 != 0;
        float bw = turned ? bitmap.getHeight() : bitmap.getWidth();
        float bh = turned ? bitmap.getWidth() : bitmap.getHeight();
        float margin = touchSize;
        float scale = Math.min((getWidth() - 2 * margin) / bw, (getHeight() - 2 * margin) / bh);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        imageRect.set(cx - bw * scale / 2, cy - bh * scale / 2, cx + bw * scale / 2, cy + bh * scale / 2);
        matrix.reset();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(angle);
        matrix.postScale(scale, scale);
        matrix.postTranslate(cx, cy);
        float fw = Math.min(imageRect.width(), imageRect.height() * ratioX / ratioY);
        float fh = fw * ratioY / ratioX;
        frame.set(cx - fw / 2, cy - fh / 2, cx + fw / 2, cy + fh / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, dim);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, dim);
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, dim);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, dim);
        canvas.drawRect(frame, frameLine);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(cornerX(i), cornerY(i), touchSize / 4, frameLine);
        }
    }

    private float cornerX(int i) {
        return i % 2 == 0 ? frame.left : frame.right;
    }

    private float cornerY(int i) {
        return i < 2 ? frame.top : frame.bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - cornerX(i)) < touchSize && Math.abs(y - cornerY(i)) < touchSize) {
                        corner = i;
                    }
                }
                if (corner < 0 && !frame.contains(x, y)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (corner < 0) {
                    float dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, x - lastX));
                    float dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, y - lastY));
                    frame.offset(dx, dy);
                } else {
                    resizeFrame(x, y);
                }
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * Moves the held corner toward (x, y) with the opposite corner fixed, keeping the ratio inside
     * the image and at least two touch sizes wide.
     */
    private void resizeFrame(float x, float y) {
        float ax = cornerX(3 - corner), ay = cornerY(3 - corner);
        float maxW = corner % 2 == 0 ? ax - imageRect.left : imageRect.right - ax;
        float maxH = corner < 2 ? ay - imageRect.top : imageRect.bottom - ay;
        float w = Math.max(Math.abs(x - ax), Math.abs(y - ay) * ratioX / ratioY);
        w = Math.max(2 * touchSize, Math.min(w, Math.min(maxW, maxH * ratioX / ratioY)));
        float h = w * ratioY / ratioX;
        boolean left = corner % 2 == 0, top = corner < 2;
        frame.set(left ? ax - w : ax, top ? ay - h : ay, left ? ax : ax + w, top ? ay : ay + h);
    }

    public enum RotateDegrees {
        ROTATE_90D(90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    public class LoadRequest {
        private final Uri uri;
        private boolean useThumbnail;

        LoadRequest(Uri uri) {
            this.uri = uri;
        }

        public LoadRequest useThumbnail(boolean useThumbnail) {
            this.useThumbnail = useThumbnail;
            return this;
        }

        /**
         * The whole image gets the initial frame; a given rect is not used.
         */
        public LoadRequest initialFrameRect(RectF rect) {
            return this;
        }

        /**
         * Decodes off the caller's thread and shows the image on the main thread. An image that
         * cannot be read leaves the view empty.
         */
        public Completable executeAsCompletable() {
            return Completable.fromAction(() -> {
                final Bitmap decoded;
                try {
                    int side = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
                    decoded = decode(uri, useThumbnail ? side : MAX_SIDE);
                } catch (IOException e) {
                    return;
                }
                post(() -> {
                    bitmap = decoded;
                    angle = 0;
                    layoutImage();
                });
            });
        }
    }

    public class CropRequest {
        private final Uri uri;

        CropRequest(Uri uri) {
            this.uri = uri;
        }

        /**
         * Crops the source image, rotated as shown, to the frame as it is when this is called.
         */
        public Single<Bitmap> executeAsSingle() {
            final int rotation = angle;
            final RectF part = new RectF((frame.left - imageRect.left) / imageRect.width(), (frame.top - imageRect.top) / imageRect.height(),
                    (frame.right - imageRect.left) / imageRect.width(), (frame.bottom - imageRect.top) / imageRect.height());
            return Single.fromCallable(() -> {
                Bitmap source = decode(uri, MAX_SIDE);
                Matrix turn = new Matrix();
                turn.postRotate(rotation);
                Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), turn, true);
                int left = Math.round(part.left * rotated.getWidth()), top = Math.round(part.top * rotated.getHeight());
                int width = Math.min(rotated.getWidth() - left, Math.max(1, Math.round(part.width() * rotated.getWidth())));
                int height = Math.min(rotated.getHeight() - top, Math.max(1, Math.round(part.height() * rotated.getHeight())));
                return Bitmap.createBitmap(rotated, left, top, width, height);
            });
        }
    }

    public class SaveRequest {
        private final Bitmap image;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

        SaveRequest(Bitmap image) {
            this.image = image;
        }

        public SaveRequest compressFormat(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public Single<Uri> executeAsSingle(final Uri target) {
            return Single.fromCallable(() -> {
                OutputStream out = getContext().getContentResolver().openOutputStream(target);
                try {
                    image.compress(format, 100, out);
                } finally {
                    IoUtils.closeQuietly(out);
                }
                return target;
            });
        }
    }
}
