/*
 * Loads a party list into an EventList, orders it for display, and schedules end-of-party timers
 * as delayed messages on one static Handler. When a timer expires, the Handler fires a
 * PARTY_EVENT_END notification. setupParties replaces the list and rebuilds the timers: one for
 * the first current party, then one for each reminder-enabled future party starting within 20
 * minutes. getSortedPartyList needs setupParties to have run first, since eventList is null before
 * that.
 */
package com.dravador.controllers;

import android.os.Handler;
import android.os.Message;

import com.dravador.data_model.models.EventList;
import com.dravador.data_model.models.PartyEvent;
import com.dravador.notifications.PMFiredNotifications;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PartyMifuManager {

	static final int CURRENT_PARTY_END_MSG = 1;
	EventList eventList;
	/**
	 * Created with the no-argument constructor, so it runs on the Looper of the thread that first
	 * loads this class.
	 */
	public static Handler partyMessageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if(msg.what == CURRENT_PARTY_END_MSG)
			{
				handleEndOfPartyTimerMessage((String)msg.obj);
			}
		}
		
	};
	
	public void setupParties(List<PartyEvent> parties)
	{
		eventList = new EventList();
		eventList.setData(parties);
		setupPartyNotifications();
	}
	
	public List<PartyEvent> getSortedPartyList()
	{
		List<PartyEvent> currentParties = eventList.filterParties();
		List<PartyEvent> pastParties = eventList.getPastParties();
		List<PartyEvent> futureParties = eventList.getFutureParties();
		// Display order is the filterParties result first, then future parties, then past parties.
		List<PartyEvent> parties = new ArrayList<PartyEvent>();
		parties.addAll(currentParties);
		parties.addAll(futureParties);
		parties.addAll(pastParties);
		return parties;
	}
	private void setupPartyNotifications()
	{
		// The current party's timer goes first, since it drops every pending end timer.
		handleCurrentParties();
		handleFutureParties();
	}
	private void handleFutureParties()
	{
		PMFiredNotifications.cancelAllSavedNotifications();
		for(PartyEvent event : eventList.getFutureParties())
		{
			if(event.isReminderEnabled())
			{
				Date currentDate = new Date();
				Date partyStartTime = DateUtils.getDateFromString(event.getStartTime());
				long diffInMinutes = DateUtils.getDiffBetweenDates(currentDate, partyStartTime, DateUtils.TIME_UNIT.MINUTES);
				if(diffInMinutes  <= 20)
				{
					Date timeWhenPartyEnds = new Date();
					// Duration is taken in seconds, so a duration of 3600 with a start 15 minutes
					// away gives a delay of 900,000 + 3,600,000 = 4,500,000 ms.
					timeWhenPartyEnds.setTime(partyStartTime.getTime() + (event.getDuration() * 1000L));
					long timeToEvent = timeWhenPartyEnds.getTime() - currentDate.getTime();
					Message msg = new Message();
					msg.obj = event.getId();
					msg.what = CURRENT_PARTY_END_MSG;
					partyMessageHandler.sendMessageDelayed(msg, timeToEvent);
				}
			}
	
		}
		
	}
	
	private void handleCurrentParties()
	{
		// Drops every pending end timer, including future-party ones, so calling setupParties
		// again leaves no stale timers queued.
		partyMessageHandler.removeMessages(CURRENT_PARTY_END_MSG);
		// Only the first current party gets an end-of-party timer
		for(PartyEvent event : eventList.getCurrentParties())
		{
			Date partyStartTime = DateUtils.getDateFromString(event.getStartTime());
			Date currentDate = new Date();
			Date endTimeDate = new Date();
			endTimeDate.setTime(partyStartTime.getTime() + (event.getDuration() * 1000L));
			long timeToEvent = endTimeDate.getTime()- currentDate.getTime();	
			Message msg = new Message();
			msg.obj = event.getId();
			msg.what = CURRENT_PARTY_END_MSG;
			// A party that is already over yields a negative delay, which Handler clamps to zero,
			// so the notification fires at once.
			partyMessageHandler.sendMessageDelayed(msg, timeToEvent);
			break;
		}
	}
	
	private static void handleEndOfPartyTimerMessage(String partyId)
	{
		PMNotificationManager.fireNotification("com.dravador.intents.PARTY_EVENT_END");
	}
}
