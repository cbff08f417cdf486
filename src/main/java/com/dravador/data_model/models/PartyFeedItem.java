/*
 * Feed item whose content, when its type is Event, is wrapped in an EventList that orders parties
 * for display by index. Setting the content schedules delayed handler messages: a start message
 * for each party starting within 20 minutes, and an end message one second after the first current
 * party ends. When a message arrives, the parties are filtered again, the start case also
 * schedules the next end timer, and a notification carries the stored cursor position so the feed
 * can reorganize.
 */
package com.dravador.data_model.models;

import com.dravador.data.models.FeedItemContentType;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dravador.notifications.PMNotificationManager;
import com.dravador.utils.DateUtils;
import com.dravador.utils.FeedItemPopulator;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class PartyFeedItem extends FeedItem {

    /**
     * Message codes; each kind is cleared before it is rescheduled, so a repeated setup leaves no
     * stale timers of that kind.
     */
    static final int CURRENT_PARTY_END_MSG = 1;
    static final int CURRENT_PARTY_START_MSG = 2;
    EventList eventList;
    int cursorPosition;
    /**
     * Tells listeners whether cursorPosition was actually set, since its default 0 is also a valid
     * position.
     */
    boolean cursorPosSet = false;

    PartyMessageHandler partyMessageHandler;

    public PartyFeedItem() {
        partyMessageHandler = new PartyMessageHandler(this);
    }
    @Override
    public String getOverlayStringFromIndex(int index) {
        // Indices at or past the event count give null; otherwise the index is read in the
        // EventList's feed order.
        if (eventList == null || eventList.getEventsCount() <= index)
            return null;

        PartyEvent event = eventList.getPartyForFeedOrder(index);
        return event.getTitle() != null ? event.getTitle() : null;
    }


    @Override
    public void setContentArray(List<?> contentArray) {
        this.contentArray = contentArray;
        if (contentType != null && contentType.getType() == FeedItemContentType.ContentType.Event) {
            eventList = new EventList((List<PartyEvent>)contentArray);
            setupPartyNotifications();
        }
    }

    @Override
    public String getContentImageUrlFromIndex(int index, FeedItemPopulator.COVERSHOT_SIZE coversize) {
        if (eventList == null || eventList.getEventsCount() <= index)
            return null;

        PartyEvent event = eventList.getPartyForFeedOrder(index);
        return event.getCovershot();
    }

    @Override
    public <T> T getContentFromIndex(int index, Class<T> tclass) {
        if (eventList == null || eventList.getEventsCount() <= index)
            return null;

        PartyEvent event = eventList.getPartyForFeedOrder(index);
        return tclass.cast(event);
    }

    /**
     * Holds the feed item only weakly, so pending delayed messages do not keep it alive; a message
     * that arrives after it is collected is ignored. The no-arg Handler constructor binds it to
     * the looper of the creating thread.
     */
    static class PartyMessageHandler extends Handler {
        WeakReference<PartyFeedItem> feedItemRef;
        public PartyMessageHandler(PartyFeedItem feedItem) {
            super();
            feedItemRef = new WeakReference<PartyFeedItem>(feedItem);
        }

        @Override
        public void handleMessage(Message msg) {
            PartyFeedItem item = feedItemRef.get();
            if (item != null) {
                switch (msg.what) {
                    case CURRENT_PARTY_END_MSG:
                        Timber.v("Party Log rcvd end messge");
                        item.handleEndOfPartyTimerMessage((String) msg.obj);
                        break;
                    case CURRENT_PARTY_START_MSG:
                        Timber.v("Party Log rcvd start messge");
                        item.handlePartyStartMessage((String) msg.obj);
                        break;
                }
            }
        }
    }

    private void setupPartyNotifications() {
        // after parties are initialized, set up a timer to notify the Feed that it should reorganize
        handleFutureParties();
        handleCurrentParties();
    }

    private void handleFutureParties() {
        if (eventList == null)
            return;

        partyMessageHandler.removeMessages(CURRENT_PARTY_START_MSG);
        List<PartyEvent> futureParties =  eventList.getFutureParties();

        for (PartyEvent event : futureParties) {
            // if the party is starting in the next 20min, set a timer for that
            long mS = DateUtils.getDiffBetweenDates(new Date(), DateUtils.getDateFromString(event.getStartTime()), DateUtils.TIME_UNIT.MILLISECONDS);
            // Only parties within 20 minutes (1,200,000 ms) get a start message, delayed by the
            // time left; later parties are scheduled only when setContentArray runs again.
            if (mS <= 60 * 1000 * 20) {
                Message msgObj = new Message();
                msgObj.obj = event.getId();
                msgObj.what = CURRENT_PARTY_START_MSG;
                partyMessageHandler.sendMessageDelayed(msgObj, mS);
            }
        }
    }
    private void handleCurrentParties() {
        // if there is a current party. set a timer for the end of the party
        if (eventList == null)
            return;

        partyMessageHandler.removeMessages(CURRENT_PARTY_END_MSG);

        List<PartyEvent> currList = eventList.getCurrentParties();
        Iterator<PartyEvent> iter = currList.iterator();
        // Only the first current party gets an end timer.
        if (iter.hasNext()) {
            PartyEvent currentEvent = iter.next();
            Date s = DateUtils.getDateFromString(currentEvent.getStartTime());
            Date n = new Date();
            Date e = new Date();
            // Duration is in seconds, and the long literal keeps the product in long arithmetic.
            // Example: a party that began 30 minutes ago with duration 3600 ends in 1,800,000 ms,
            // so the message is delayed 1,801,000 ms.
            e.setTime(s.getTime() + currentEvent.getDuration() * 1000L);
            long mSToEnd = e.getTime() - n.getTime();


            // timer fires 1 sec after the party ends -> force the feeditem to reorganize
            mSToEnd = mSToEnd + 1000;
            Message msgObj = new Message();
            msgObj.obj = currentEvent.getId();
            msgObj.what = CURRENT_PARTY_END_MSG;
            Timber.v("Party Log post delayed end messge");
            partyMessageHandler.sendMessageDelayed(msgObj, mSToEnd);

        }
    }
    private void handleEndOfPartyTimerMessage(String msgObj) {
        reorganizeParties();
        // The bundle sends cursorPosSet and cursorPosition as they stand; they stay false and 0
        // until setCursorPos is called.
        Bundle data = new Bundle();
        data.putBoolean("com.dravador.intents.PARTY_EVENT_CURSOR_POS_SET", cursorPosSet);
        data.putInt("com.dravador.intents.PARTY_EVENT_CURSOR_POS", cursorPosition);
        PMNotificationManager.fireNotification("com.dravador.intents.SHOP_TAB_PARTY_EVENT_END", data);
    }
    private void handlePartyStartMessage(String msgObj) {
        // Filters first so the party that just started counts as current when handleCurrentParties
        // schedules its end timer.
        reorganizeParties();
        handleCurrentParties();
        Bundle data = new Bundle();
        data.putBoolean("com.dravador.intents.PARTY_EVENT_CURSOR_POS_SET", cursorPosSet);
        data.putInt("com.dravador.intents.PARTY_EVENT_CURSOR_POS", cursorPosition);
        PMNotificationManager.fireNotification("com.dravador.intents.SHOP_TAB_PARTY_EVENT_START", data);
    }

    /**
     * Synchronized so that filtering from handler messages and from outside callers does not
     * overlap on the same instance.
     */
    public synchronized void reorganizeParties()
    {
        if (eventList != null) {
            eventList.filterParties();
        }
    }

    public void setCursorPos(int pos) {
        cursorPosition = pos;
        cursorPosSet = true;
    }


}
