/*
 * Static helpers for choosing a country code and formatting addresses. getBestSupportedCountryCode
 * picks a code that a domain supports, and getUnionOfAddressesCodes merges all domains' codes in
 * order. The two line builders turn an Address into display strings and return null when the
 * address is null.
 */
package com.dravador.utils;

import android.text.TextUtils;

import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.inner_models.Address;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AddressUtils {
    /**
     * Picks the user's code when it appears in the domain list, otherwise the list's first entry,
     * otherwise the fallback, which itself becomes "us" when null or empty. Example: user "ca"
     * with ["us","ca"] gives "ca"; user "gb" gives "us"; a null list with fallback "" gives "us".
     */
    public static String getBestSupportedCountryCode(String userCountryCode, List<String> domainCountryCodes, String fallback) {
        String supportedCode = null;
        if (userCountryCode != null && domainCountryCodes != null) {
            for (String code : domainCountryCodes) {
                if (code.equals(userCountryCode)) {
                    supportedCode = code;
                    break;
                }
            }
        }
        if (supportedCode == null && domainCountryCodes != null && domainCountryCodes.size() > 0) {
            supportedCode = domainCountryCodes.get(0);
        }
        if(fallback == null || fallback.isEmpty()){
            fallback = "us";
        }
        if (supportedCode == null) {
            supportedCode = fallback;
        }

        return supportedCode;
    }

    public static List<String> getUnionOfAddressesCodes(List<Domain> domains){
        // A LinkedHashSet drops duplicate codes but keeps first-seen order, so domains with
        // ["us","ca"] and ["ca","au"] yield ["us","ca","au"].
        Set<String> set = new LinkedHashSet<>();
        for(Domain current : domains){
            set.addAll(current.getCountryCodes());
        }

        return(new ArrayList(set));
    }

    public static String getAddressFirstLine(Address address){
        if(address!=null){
            //prepare for street
            StringBuilder street = new StringBuilder(address.getStreet());
            // add street2 on the same line if it is set
            if(!TextUtils.isEmpty(address.getStreet2())){
                street.append(", ");
                street.append(address.getStreet2());
            }

            // deleteCharAt removes just the first newline found; any later newline stays in the
            // returned text.
            int newLine = street.indexOf("\n");
            if(newLine != -1){ // if the street line has new line inside
                street.deleteCharAt(newLine);
            }

            return street.toString();
        }

        return null;
    }

    public static String getSecondLine(Address address){
        if(address!=null){
            String city = address.getCity();
            String state = address.getState();
            String zip = address.getZip();

            // Present parts are joined with ", ", so city "Austin", no state and zip
            // "78701" gives "Austin, 78701".
            StringBuilder secondRow = new StringBuilder();
            if(!TextUtils.isEmpty(city)){
                secondRow.append(city);
                secondRow.append(", ");
            }

            if(!TextUtils.isEmpty(state)){
                secondRow.append(state);
                secondRow.append(", ");
            }

            if(!TextUtils.isEmpty(zip)){
                secondRow.append(zip);
            } else if(secondRow.length() > 0){
                secondRow.setLength(secondRow.length() - 2);
            }

            int newLine = secondRow.indexOf("\n");
            if(newLine != -1){ // if the second line has new line inside
                secondRow.deleteCharAt(newLine);
            }

            return secondRow.toString();
        }

        return null;
    }
}
