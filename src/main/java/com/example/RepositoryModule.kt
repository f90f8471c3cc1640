/*
 * Builds a new PdfRepository from the report client and ReportDao.
 */
package com.example

class RepositoryModule {

    fun provideRepository(apiService: ReportClient, db: ReportDao): PdfRepository = PdfRepository(apiService, db)

}
