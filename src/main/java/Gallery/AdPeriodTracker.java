/*
 * Keeps several media period ids and, for each, the timeline that last contained it.
 * findMatchingPeriodId picks, from a list of ids, the one that matches what the Player is playing
 * now. It uses isMatchingPeriod to compare either the ad position or the content position.
 * updateTimelines rebuilds the timelines map from a fresh timeline through addTimeline, which
 * falls back to an id's previous entry when the fresh timeline does not hold it. Null ids are
 * skipped throughout.
 */
package Gallery;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class AdPeriodTracker {
    /**
     * updateTimelines always covers this id, even when it is missing from orderedPeriodIds.
     */
    public MediaSource.MediaPeriodId currentPeriodId;
    public MediaSource.MediaPeriodId primaryPeriodId;
    public final Timeline.Period period;
    public ImmutableList<MediaSource.MediaPeriodId> orderedPeriodIds = com.google.common.collect.P.g;
    /**
     * Replaced as a whole by updateTimelines; addTimeline reads the old map while the new one is
     * being built.
     */
    public ImmutableMap<MediaSource.MediaPeriodId, Timeline> timelines = com.google.common.collect.Q.i;
    public MediaSource.MediaPeriodId secondaryPeriodId;

    public AdPeriodTracker(Timeline.Period period) {
        this.period = period;
    }

    /**
     * Tries each id in the list in order and returns the first match. The given mediaPeriodId is
     * tried only when the list is empty, and null comes back when nothing matches.
     */
    public static MediaSource.MediaPeriodId findMatchingPeriodId(Player player, ImmutableList immutableList, MediaSource.MediaPeriodId mediaPeriodId, Timeline.Period period) {
        Object periodUid;
        Timeline currentTimeline = player.getCurrentTimeline();
        int currentPeriodIndex = player.getCurrentPeriodIndex();
        // On an empty timeline periodUid stays null, so the equals check in isMatchingPeriod fails
        // for every id whose field a is non-null.
        if (currentTimeline.q()) {
            periodUid = null;
        } else {
            periodUid = currentTimeline.m(currentPeriodIndex);
        }
        // The value is -1 while an ad plays or the timeline is empty. Otherwise the player's
        // position, converted by C.b and offset by period.d(), is passed to b on the period that f
        // fills in.
        int adGroupIndex = (player.isPlayingAd() || currentTimeline.q()) ? -1 : currentTimeline.f(currentPeriodIndex, period).b(C.b(player.getCurrentPosition()) - period.d());
        for (int i = 0; i < immutableList.size(); i++) {
            MediaSource.MediaPeriodId candidate = (MediaSource.MediaPeriodId) immutableList.get(i);
            if (isMatchingPeriod(candidate, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), adGroupIndex)) {
                return candidate;
            }
        }
        if (immutableList.isEmpty() && mediaPeriodId != null && isMatchingPeriod(mediaPeriodId, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), adGroupIndex)) {
            return mediaPeriodId;
        }
        return null;
    }

    /**
     * An id matches only if its field a equals periodUid and one of two cases holds. Either an ad
     * is playing and fields b and c equal the ad group and index, or content is playing, b is -1
     * and e equals contentAdGroupIndex. Example: during content with contentAdGroupIndex 2, an id
     * with b -1 and e 2 matches, while one with b 0 does not.
     */
    public static boolean isMatchingPeriod(MediaSource.MediaPeriodId mediaPeriodId, Object periodUid, boolean isPlayingAd, int adGroupIndex, int adIndexInAdGroup, int contentAdGroupIndex) {
        if (!mediaPeriodId.a.equals(periodUid)) {
            return false;
        }
        if ((isPlayingAd && mediaPeriodId.b == adGroupIndex && mediaPeriodId.c == adIndexInAdGroup) || (!isPlayingAd && mediaPeriodId.b == -1 && mediaPeriodId.e == contentAdGroupIndex)) {
            return true;
        }
        return false;
    }

    /**
     * If the new timeline finds the id's field a (b returns something other than -1), the new
     * timeline is stored. Otherwise the id keeps its previous timeline, and an id with no previous
     * entry is left out of the map.
     */
    public final void addTimeline(ImmutableMap.Builder builder, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
        if (mediaPeriodId == null) {
            return;
        }
        if (timeline.b(mediaPeriodId.a) != -1) {
            builder.put(mediaPeriodId, timeline);
            return;
        }
        Timeline previousTimeline = this.timelines.get(mediaPeriodId);
        if (previousTimeline != null) {
            builder.put(mediaPeriodId, previousTimeline);
        }
    }

    public final void updateTimelines(Timeline timeline) {
        ImmutableMap.Builder<MediaSource.MediaPeriodId, Timeline> builder = ImmutableMap.builder();
        // With no ordered list, only the primary, secondary and current ids are covered; the
        // equality checks stop an id that fills two of these roles from being added twice.
        if (this.orderedPeriodIds.isEmpty()) {
            addTimeline(builder, this.primaryPeriodId, timeline);
            if (!Objects.equal(this.secondaryPeriodId, this.primaryPeriodId)) {
                addTimeline(builder, this.secondaryPeriodId, timeline);
            }
            if (!Objects.equal(this.currentPeriodId, this.primaryPeriodId) && !Objects.equal(this.currentPeriodId, this.secondaryPeriodId)) {
                addTimeline(builder, this.currentPeriodId, timeline);
            }
        } else {
            for (int i = 0; i < this.orderedPeriodIds.size(); i++) {
                addTimeline(builder, this.orderedPeriodIds.get(i), timeline);
            }
            // The current id is covered even when the ordered list does not contain it.
            if (!this.orderedPeriodIds.contains(this.currentPeriodId)) {
                addTimeline(builder, this.currentPeriodId, timeline);
            }
        }
        // Assigned only after every addTimeline call, because addTimeline reads the old map for
        // fallbacks. Example: with X and Y ordered and current Z, a timeline holding X and Z but
        // not Y gives X and Z the new timeline, and Y keeps its old one if it had one.
        this.timelines = builder.a();
    }
}
