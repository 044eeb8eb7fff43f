package free.music.streaming.freemusic.tube.cloud.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.DeviceUtils;

import java.util.concurrent.TimeUnit;

public class AlarmJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        if (jobParameters.getJobId() == 1) {
            scheduleNext();

            if (!DeviceUtils.isServiceRunning(this, PlayService.class)) {
                PlayService.startWithAction(this, "");
            }
        }
        return false;
    }

    private void scheduleNext() {
        JobScheduler tm = (JobScheduler) this.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(AppContext.getContext(), AlarmJobService.class));
        builder.setMinimumLatency(TimeUnit.MILLISECONDS.toMillis(25 * 60 * 1000));
        builder.setOverrideDeadline(TimeUnit.MILLISECONDS.toMillis(30 * 60 * 1000));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING);
        }
        if (tm != null) {
            tm.schedule(builder.build());
        }
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
