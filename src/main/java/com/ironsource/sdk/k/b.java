/*
 * Downloads a URL into a file on a background thread and reports the outcome in a Handler message.
 * The singleton owns a temp folder in the cache, deleted and recreated whenever an instance is
 * built, and a default result handler. Each download runs a c runnable: it creates the target
 * directory, then an a task fetches the bytes with retries, saves them to a temp file and renames
 * it into place. The status left in the result, an HTTP code or a 10xx code, becomes the message's
 * what, with 200 turned into 1016.
 */
package com.ironsource.sdk.k;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.resources.strings.StringDecoder;
import com.ironsource.sdk.utils.IronSourceStorageUtils;
import com.ironsource.sdk.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.Callable;

public final class b
{

    private static b c;

    private Thread d;

    public final String b;
    public com.ironsource.sdk.k.a a;


    /**
     * Wiping then recreating the temp folder discards any partial files left in it from earlier
     * runs.
     */
    private b(String cacheName)
    {
        this.b = cacheName;
        this.a = new com.ironsource.sdk.k.a();
        IronSourceStorageUtils.deleteFolder(c());
        IronSourceStorageUtils.makeDir(c());
    }


    /**
     * cacheName only matters on the call that creates the instance; later calls return the
     * existing one whatever name they pass.
     */
    public static synchronized b a(String cacheName)
    {

        if (c == null)
        {
            c = new b(cacheName);
        }

        return c;
    }


    private String c()
    {
        return IronSourceStorageUtils.buildAbsolutePathToDirInCache(b, StringDecoder.resolve(""));
    }


    /**
     * Dropping the callback means downloads still running deliver to a handler that only logs
     * their messages.
     */
    public final synchronized void a()
    {
        c = null;
        if (a != null)
        {
            a.a = null;
            a = null;
        }
    }


    /**
     * Runs on the instance's own handler and remembers the thread, so b() reports whether the most
     * recent such download is still running.
     */
    public final void a(final com.ironsource.sdk.h.c file, String url)
    {
        Runnable download = new c(file, url, a, c());
        d = new Thread(download);
        d.start();
    }


    /**
     * Results go to the caller's handler, and the thread is not tracked, so b() ignores these
     * downloads.
     */
    public final void a(com.ironsource.sdk.h.c file, String url, Handler handler)
    {
        Runnable download = new c(file, url, handler, c());
        new Thread(download).start();
    }


    public final boolean b()
    {
        return d != null && d.isAlive();
    }


    /**
     * c holds the downloaded bytes, b the status code and a the requested URL.
     */
    public static final class b_2
    {

        public byte[] c;
        public int    b;
        public String a;

    }

    public static final class c implements Runnable
    {

        private final long   a;
        private final String b;

        private Handler c;
        private String  d;

        private long   g;
        private String e;
        private String f;


        public c(com.ironsource.sdk.h.c file, String url, Handler handler, String cacheDir)
        {

            // The attempt count is fixed at 3 and copied into g, which is handed to the fetch
            // task.
            this.a = 3L;
            this.d = url;
            // Only the parent path and name are kept; run builds a new file object from them for
            // the message.
            this.e = file.getParent();
            this.f = file.getName();
            this.g = a;
            this.c = handler;
            this.b = cacheDir;

        }


        @Override
        public final void run()
        {

            com.ironsource.sdk.h.c file = new com.ironsource.sdk.h.c(e, f);

            Message msg = new Message();
            msg.obj = file;

            String dir = IronSourceStorageUtils.makeDir(file.getParent());
            int status;

            if (dir == null)
            {
                // makeDir returning null is taken as failure to create the directory and reported
                // as 1020 without any network request.
                status = 1020;
            } else
            {
                // For example, a 200 response whose save and rename succeed leaves 200 and becomes
                // 1016, while a save returning 0 reports 1006.
                status = new a(d, dir, file.getName(), g, b).a().b;

                // a response code of 200 left after saving means the file is stored
                if (status == 200)
                {
                    status = 1016;
                }
            }

            msg.what = status;

            c.sendMessage(msg);
        }

    }


    /**
     * call() just delegates to a(), so the task can go to an executor, though c.run calls a()
     * directly.
     */
    public static final class a implements Callable
    {

        private String c;
        private String b;
        private String a;
        private String e;
        private long   d;


        public a(String url, String dirPath, String fileName, long retries, String tempDir)
        {
            this.a = url;
            this.b = dirPath;
            this.c = fileName;
            this.d = retries;
            this.e = tempDir;
        }


        public final b_2 a()
        {
            b_2 downloadResult = null;
            String dir;

            String urlToDownload = this.a;

            // The retry value is the number of attempts, and 0 still gets one. With 3, a timeout,
            // then an exception, then a 404 makes three attempts and ends with 1011.
            long timeout = this.d;

            if (timeout == 0)
            {
                timeout = 1;
            }

            for (int i = 0; i < timeout; i++)
            {
                downloadResult = a(urlToDownload, i);

                int status = downloadResult.b;

                // only a socket timeout (1008) or another exception (1009) is retried
                if (status != 1008 && status != 1009)
                {
                    break;
                }
            }

            // Bytes exist only when the last attempt got a 2xx or 3xx response; otherwise that
            // attempt's status is returned unchanged.
            if (downloadResult != null && downloadResult.c != null)
            {


                dir = this.b + File.separator + this.c;
                // Writing into the temp folder first keeps a partly written file from ever sitting
                // at the final path.
                String tempFilePath = this.e + File.separator + StringDecoder.resolve("") + this.c;

                int status;

                try
                {
                    // saved to a temporary file first, then moved into place
                    int save = IronSourceStorageUtils.saveFile(downloadResult.c, tempFilePath);

                    boolean rename;

                    if (save == 0)
                    {
                        status = 1006;

                        downloadResult.b = status;
                    } else
                    {
                        // A successful rename leaves the HTTP status in place, which c.run turns
                        // into success only when it is 200.
                        rename = IronSourceStorageUtils.renameFile(tempFilePath, dir);

                        if (!rename)
                        {
                            status = 1020;

                            downloadResult.b = status;
                        }
                    }


                } catch (FileNotFoundException fileNotFound)
                {

                    status = 1018;

                    downloadResult.b = status;

                } catch (Exception e)
                {

                    if (!TextUtils.isEmpty(e.getMessage()))
                    {
                        Logger.i(StringDecoder.resolve(""), e.getMessage());
                    }

                    // A failure during save or rename gets 1009 here, but the retry loop has
                    // already ended, so it is not retried.
                    status = 1009;

                    downloadResult.b = status;


                } catch (Error error)
                {

                    if (!TextUtils.isEmpty(error.getMessage()))
                    {
                        Logger.i(StringDecoder.resolve(""), error.getMessage());
                    }

                    status = 1019;

                    downloadResult.b = status;

                }
            }

            return downloadResult;
        }


        @Override
        public final Object call()
        {
            return a();
        }


        /**
         * One attempt; i only appears in the log line for a bad response code.
         */
        private b_2 a(String url, int i)
        {
            b_2 downloadResult = new b_2();


            // A null or empty URL gets 1007 without opening a connection.
            if (TextUtils.isEmpty(url))
            {
                downloadResult.a = url;
                downloadResult.b = 1007;

                return downloadResult;
            }

            HttpURLConnection connection = null;
            InputStream inputStream = null;

            try
            {

                URL urlConnection = new URL(url);
                // Called only to check syntax: a malformed URI throws URISyntaxException and ends
                // as 1010.
                urlConnection.toURI();
                connection = (HttpURLConnection) urlConnection.openConnection();
                connection.setRequestMethod(StringDecoder.resolve(""));
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.connect();

                int responseCode = connection.getResponseCode();
                int status;

                // Codes outside 200–399 give 1011 and no body is read. A 2xx other than 200, or a
                // 3xx, is kept as the status with its body, and later reaches the handler as an
                // error.
                if (responseCode < 200 || responseCode >= 400)
                {
                    Logger.i(StringDecoder.resolve(""), new StringBuilder(StringDecoder.resolve(""))
                            .append(responseCode).append(StringDecoder.resolve(""))
                            .append(url).append(StringDecoder.resolve("")).append(i)
                            .toString());

                    status = 1011;

                } else
                {
                    // on success the response code itself is the status
                    status = responseCode;

                    inputStream = connection.getInputStream();

                    downloadResult.c = a(inputStream);

                }

                downloadResult.a = url;
                downloadResult.b = status;

            } catch (MalformedURLException e)
            {

                downloadResult.a = url;
                downloadResult.b = 1004;


            } catch (URISyntaxException e)
            {

                downloadResult.a = url;
                downloadResult.b = 1010;

            } catch (SocketTimeoutException e)
            {

                downloadResult.a = url;
                downloadResult.b = 1008;

            } catch (FileNotFoundException fileNotFound)
            {

                // Any remaining exception below becomes 1009, which the caller retries along with
                // 1008. An Error, such as running out of memory while buffering, becomes 1019 and
                // is not retried.
                downloadResult.a = url;
                downloadResult.b = 1018;


            } catch (Exception e)
            {


                if (!TextUtils.isEmpty(e.getMessage()))
                {
                    Logger.i(StringDecoder.resolve(""), e.getMessage());
                }

                downloadResult.a = url;
                downloadResult.b = 1009;

            } catch (Error error)
            {


                if (!TextUtils.isEmpty(error.getMessage()))
                {
                    Logger.i(StringDecoder.resolve(""), error.getMessage());
                }

                downloadResult.a = url;
                downloadResult.b = 1019;

            } finally
            {
                // Failures while closing are only printed and never change the status already set.
                try
                {

                    if (inputStream != null)
                    {
                        inputStream.close();
                    }

                    if (connection != null)
                    {
                        connection.disconnect();
                    }
                } catch (Throwable e)
                {
                    e.printStackTrace();
                }

            }

            return downloadResult;
        }


        /**
         * Copies the stream in 8 KB chunks until read returns -1, so the whole body is held in
         * memory.
         */
        private static byte[] a(InputStream inputStream) throws IOException
        {

            ByteArrayOutputStream byteArrayBuffer = new ByteArrayOutputStream();
            int b;
            byte[] file = new byte[8192];

            while ((b = inputStream.read(file, 0, file.length)) != -1)
            {
                byteArrayBuffer.write(file, 0, b);
            }

            byteArrayBuffer.flush();

            return byteArrayBuffer.toByteArray();
        }

    }
}
