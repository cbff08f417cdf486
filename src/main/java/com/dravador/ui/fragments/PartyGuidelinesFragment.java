/*
 * Shows the theme rules of a party event: title, departments, brands, categories, conditions and
 * sizes. On first creation the event comes from fragment data. After recreation only its id comes
 * back from saved state, and onResume fetches the event again. setupView fills the theme rows,
 * hides empty ones and gives the last visible row bottom-row styling.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dravador.app.R;
import com.dravador.data_model.models.PartyEvent;
import com.dravador.data_model.models.inner_models.Theme;
import com.dravador.http.api.PMApi;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.StringUtils;
import com.dravador.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PartyGuidelinesFragment extends PMFragment {
	private PartyEvent event;
	private String eventId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only eventId is saved, so after recreation event is null and onResume fetches it.
		// Without fragment data, both stay null and nothing ever loads.
		if (savedInstanceState == null) {
            Object obj = getFragmentDataOfType(PartyEvent.class);
			if (obj != null) {
			   event = (PartyEvent) obj;
               eventId = event.getId();
			}
		}
		else {
			eventId = savedInstanceState.getString("event_id");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.party_guidelines_fragment, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume either renders the held event again or starts a fetch. fetchEvent does
		// nothing when eventId is null.
		if (event == null) {
			fetchEvent();
		}
		else {
			setupView();
		}
	}

	@Override
	public String getTrackingScreenName() {
		return "party_theme_screen";
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putString("event_id", eventId);
	}
	
	private void fetchEvent() {
		if (eventId != null) {
			showProgressDialogWithMessage(getString(R.string.loading));
			PMApi.getEvent(eventId, new PMApiResponseHandler<PartyEvent>() {
				@Override
				public void handleResponse(PMApiResponse<PartyEvent> response) {
					// Responses that arrive while the fragment is not visible are dropped before
					// any view work.
					if(!isFragmentVisible()) return;
					hideProgressDialog();
					if (!response.hasError()) {
						// A successful response with null data renders nothing and shows no error.
						event = response.data;
						if (event != null) {
							setupView();
						}
					}
					else {
						showError(new ActionErrorContext(
								response.apiError,
								ActionErrorContext.ActionContext.LOAD_PARTY,
								getString(R.string.error_find_party)));
					}
				}
			});
		}
	}
	
	/**
	 * Needs a created view and a non-null event. Rows are looked up from the inflated layout on
	 * each call.
	 */
	private void setupView() {
		View fragmentView = getView();
		PMTextView themeName = (PMTextView) fragmentView.findViewById(R.id.themeNameTextView);
		themeName.setText(getString(R.string.theme_label) + event.getTitle());
		Theme theme = event.getTheme();
		LinearLayout departmentLayout = (LinearLayout) fragmentView.findViewById(R.id.departmentsLayout);
		LinearLayout categoryLayout = (LinearLayout) fragmentView.findViewById(R.id.categoriesLayout);
		LinearLayout sizeLayout = (LinearLayout) fragmentView.findViewById(R.id.sizesLayout);
		LinearLayout conditionsLayout = (LinearLayout)fragmentView.findViewById(R.id.conditionsLayout);
		// With no theme, the department row takes the bottom-row background, 10dp padding and zero
		// margins, and the size row is hidden.
		if (theme == null) {
			departmentLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_bottom));
			int padding = (int) ViewUtils.dipToPixels(getActivity(), 10);
			departmentLayout.setPadding(padding, padding, padding, padding);
			LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams)departmentLayout.getLayoutParams();
			rowParams.setMargins(0, 0, 0, 0);
			departmentLayout.setLayoutParams(rowParams);
			sizeLayout.setVisibility(View.GONE);
		}
		else {
			PMTextView departments = (PMTextView) fragmentView.findViewById(R.id.departmentsValueTextView);
			departments.setText(theme.getCommaSeparatedDepartments(getActivity()));
			PMTextView brands = (PMTextView) fragmentView.findViewById(R.id.brandsValueTextView);
			brands.setText(theme.getCommaSeparatedBrands(getActivity()));
			PMTextView category = (PMTextView) fragmentView.findViewById(R.id.categoriesValueTextView);
			category.setText(theme.getCommaSeparatedCategories(getActivity()));
			// This stays true only when both conditions and size tags are empty. The category row
			// is then the last visible row and gets the bottom styling.
			boolean overridePadding = true;
			List<String> condition = theme.getConditions();
			if (condition.size() > 0) {
				List<String> conditionsDisplayString = new ArrayList<String>();
				PMTextView themeCondition = (PMTextView) fragmentView.findViewById(R.id.conditionValueTextView);
				for(String value: condition) {
					// Each "ret" value maps to the boutique label and any other value to the
					// closet-plus-boutique label. For example, [ret, other] is shown as the two
					// labels joined by ", ".
					if(value.equals("ret")) {
						conditionsDisplayString.add(getString(R.string.boutique));
					} else {
						conditionsDisplayString.add(getString(R.string.closet_plus_boutique));
					}
				}
				themeCondition.setText(StringUtils.join(conditionsDisplayString, ", "));
				overridePadding = false;
			}
			else {
				conditionsLayout.setVisibility(View.GONE);
			}
			if (theme.getSizeSetTags().size() > 0) {
				PMTextView sizes = (PMTextView) fragmentView.findViewById(R.id.sizesValueTextView);
				sizes.setText(theme.getCommaSeparatedSizeSetTags(getActivity()));
				overridePadding = false;
			}
			else {
				sizeLayout.setVisibility(View.GONE);
			}
			if (overridePadding) {
				categoryLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_bottom));
				int padding = (int) ViewUtils.dipToPixels(getActivity(), 10);
				categoryLayout.setPadding(padding, padding, padding, padding);
				LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams)categoryLayout.getLayoutParams();
				rowParams.setMargins(0, 0, 0, 0);
				categoryLayout.setLayoutParams(rowParams);
			}
			// In the theme branch the size row always gets bottom styling, even when it was hidden
			// just above.
			sizeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_table_row_bottom));
			int padding = (int) ViewUtils.dipToPixels(getActivity(), 10);
			sizeLayout.setPadding(padding, padding, padding, padding);
			LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams)sizeLayout.getLayoutParams();
			rowParams.setMargins(0, 0, 0, 0);
			sizeLayout.setLayoutParams(rowParams);
		}
	}
}
